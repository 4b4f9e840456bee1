/*
 * Holds the slippage picker dialog: a radio group with four options, a close control and a
 * continue button, each found once by id under the root.
 */
package com.walletconnect;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_swap_choice_dialog (SwapChoiceDialog: the four slippage presets). */
public final class PnFragmentSwapChoiceDialogBinding extends LayoutViewsBinding {
    /**
     * RadioGroup keeps one checked at a time among its RadioButton children; the four buttons are
     * also held so each can be labelled or checked directly.
     */
    public final RadioGroup radioGroup;
    public final RadioButton rb1;
    public final RadioButton rb2;
    public final RadioButton rb3;
    public final RadioButton rb4;
    public final View close;
    public final View btContinue;

    public PnFragmentSwapChoiceDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        radioGroup = root.findViewById(R.id.radioGroup);
        rb1 = root.findViewById(R.id.rb1);
        rb2 = root.findViewById(R.id.rb2);
        rb3 = root.findViewById(R.id.rb3);
        rb4 = root.findViewById(R.id.rb4);
        close = root.findViewById(R.id.close);
        btContinue = root.findViewById(R.id.btContinue);
    }
}
