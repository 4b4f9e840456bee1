/*
 * Shows a fixed title and message in BaseDialog's layout, with a confirm view that closes the
 * dialog.
 */
package com.walletconnect;

import android.content.Context;
import android.widget.TextView;

import com.meta.avive.R;

/**
 * A title, a message and an OK button that closes the dialog.
 */
public final class MessageDialog extends BaseDialog {
    public final String title;
    public final String message;

    public MessageDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_message_layout;
    }

    /**
     * Assumes the layout from getLayoutId contains title_tv, message_tv and tv_confirm; if one is
     * missing, this throws when setupViews runs.
     */
    @Override
    public void setupViews() {
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        ((TextView) findViewById(R.id.message_tv)).setText(message);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
