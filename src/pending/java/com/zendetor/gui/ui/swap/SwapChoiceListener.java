package com.zendetor.gui.ui.swap;

import com.walletconnect.t62;
import com.walletconnect.ty5;
import com.walletconnect.zd;

public final class SwapChoiceListener implements zd {

    public final SwapActivity activity;

    public SwapChoiceListener(SwapActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the picked choice as text on the swap screen's binding.
     */
    @Override
    public void a(String choice) {
        t62.f(choice, "choice");
        ((ty5) activity.getBinding()).C.setText(choice);
    }
}
