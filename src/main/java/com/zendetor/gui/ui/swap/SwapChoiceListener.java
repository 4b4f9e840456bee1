/*
 * Shows a picked slippage choice in the swap screen's slippage value text.
 */
package com.zendetor.gui.ui.swap;


import kotlin.jvm.internal.Intrinsics;

public final class SwapChoiceListener {

    public final SwapActivity activity;

    public SwapChoiceListener(SwapActivity activity) {
        this.activity = activity;
    }

    public void showSlippage(String choice) {
        // Throws on a null choice before the view is touched.
        Intrinsics.checkNotNullParameter(choice, "choice");
        activity.getBinding().tvSlippageValue.setText(choice);
    }
}
