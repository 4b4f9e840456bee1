/*
 * Looks up the two option rows, llHiddenToken and llTokenInfo, when the binding is built from its
 * root view.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_dialog_fragment_token_opt (TokenOptionsDialogFragment: hide the token or open its explorer page). */
public final class TokenOptionsBinding extends LayoutViewsBinding {
    public final LinearLayout llHiddenToken;
    public final LinearLayout llTokenInfo;

    public TokenOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id that is not under root, and the field then stays
        // null.
        llHiddenToken = root.findViewById(R.id.llHiddenToken);
        llTokenInfo = root.findViewById(R.id.llTokenInfo);
    }
}
