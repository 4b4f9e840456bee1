package com.walletconnect;

import android.view.View;

/**
 * The input dialog's cancel button: runs onCancel, if any, and dismisses the dialog.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final InputDialog dialog;
    public final int kind;

    public CancelClickListener(InputDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (dialog.onCancel != null) {
            dialog.onCancel.invoke();
        }
        dialog.dismiss();
    }
}
