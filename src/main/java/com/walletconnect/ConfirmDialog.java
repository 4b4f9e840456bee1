/*
 * Shows a single message with one confirm button on top of BaseDialog. getLayoutId names
 * dialog_confirm_layout, and initViews puts content into content_tv and wires tv_confirm. The
 * callback is optional.
 */
package com.walletconnect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meta.avive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A message with one button; the button runs onConfirm and closes the dialog.
 */
public final class ConfirmDialog extends BaseDialog {
    public final String content;
    public final Function0<Unit> onConfirm;

    public ConfirmDialog(Context context, String content, Function0<Unit> onConfirm) {
        super(context);
        this.content = content;
        this.onConfirm = onConfirm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_layout;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.content_tv)).setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so a callback that opens another
                // dialog or finishes the screen finds this one already gone. With a null onConfirm
                // the button only closes the dialog.
                dismiss();
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
            }
        });
    }
}
