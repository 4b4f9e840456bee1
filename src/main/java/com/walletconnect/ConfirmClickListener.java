package com.walletconnect;

import android.view.View;
import android.widget.EditText;

/**
 * The input dialog's confirm button: hands the typed text to onConfirm, then dismisses the dialog
 * when it is set to dismiss itself.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final EditText valueEt;
    public final InputDialog dialog;

    public ConfirmClickListener(int kind, EditText valueEt, InputDialog dialog) {
        this.kind = kind;
        this.valueEt = valueEt;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.onConfirm != null) {
            dialog.onConfirm.invoke(valueEt.getText().toString());
        }
        if (dialog.autoDismiss) {
            dialog.dismiss();
        }
    }
}
