/*
 * Holds the title and tips text of the browser error page; the two setters write straight into
 * those views at once, not through pending bindings.
 */
package com.walletconnect;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_deep_browser_error (the DApp browser error page). */
public final class PnFragmentDeepBrowserErrorBinding extends LayoutViewsBinding {
    public final TextView tvErrorTitle;
    public final TextView tvErrorTips;

    public PnFragmentDeepBrowserErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvErrorTitle = root.findViewById(R.id.tvErrorTitle);
        tvErrorTips = root.findViewById(R.id.tvErrorTips);
    }

    /**
     * The string goes unchanged to TextView.setText, which shows null as empty text.
     */
    public void setErrorTitle(String title) {
        tvErrorTitle.setText(title);
    }

    public void setErrorTips(String tips) {
        tvErrorTips.setText(tips);
    }
}
