/*
 * Confirm dialog whose text and button action come from two public fields. initViews reads message
 * and clickListener when it runs, so both must be set before then.
 */
package com.walletconnect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meta.avive.R;

/**
 * Explains why a permission is needed; its button runs clickListener and closes the dialog.
 */
public final class PermissionDialog extends BaseDialog {
    public String message;
    public View.OnClickListener clickListener;

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_layout;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.content_tv)).setText(message);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then runs the listener, so the listener runs with the dialog
                // already closing. A null listener just closes it.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }
}
