/*
 * Text watcher that recolors an input dialog's confirm label as its edit text changes, using the
 * color_808080 resource while the text is empty and color_000000 once it holds characters.
 */
package com.walletconnect;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.meta.avive.R;

public final class ConfirmColorWatcher implements TextWatcher {
    public final InputDialog inputDialog;
    public final TextView textView;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The dialog only supplies the Context for resolving the color; a null Editable is treated
        // like empty text, so clearing the field reverts the label to the color_808080 resource.
        int color = this.inputDialog.getContext().getColor(s == null || s.length() == 0 ? R.color.color_808080 : R.color.color_000000);
        this.textView.setTextColor(color);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    public ConfirmColorWatcher(TextView textView, InputDialog inputDialog) {
        this.textView = textView;
        this.inputDialog = inputDialog;
    }
}
