/*
 * Looks up the settings screen's toolbar, its rows and their value texts under root, once, when
 * constructed. It keeps references only and sets no text or listeners.
 */
package com.walletconnect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_setting (SettingActivity: the wallet settings rows). */
public final class PnActivitySettingBinding extends LayoutViewsBinding {
    public final Toolbar toolbar;
    public final RelativeLayout rlAddressBook;
    public final RelativeLayout rlCurrency;
    public final TextView fiatText;
    public final RelativeLayout rlWalletManager;
    public final RelativeLayout rlConnectedSite;
    public final RelativeLayout rlLanguage;
    public final TextView languageText;
    public final RelativeLayout rlAppearance;
    public final TextView appearanceText;
    public final RelativeLayout rlSecurity;
    /**
     * securityBadge is typed as a plain View, so callers can only use View operations on it, such
     * as visibility or background, not text.
     */
    public final View securityBadge;
    public final RelativeLayout rlExperimental;
    public final RelativeLayout rlPrivacy;
    public final RelativeLayout rlTerms;
    /**
     * tvConnectUs and versionText are TextViews found directly under root, not rows like the
     * RelativeLayout fields above.
     */
    public final TextView tvConnectUs;
    public final TextView versionText;

    public PnActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // Each lookup searches only root's subtree. An id missing from the layout leaves its field
        // null, and since every field is final, that null cannot be replaced later.
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        rlAddressBook = root.findViewById(R.id.rlAddressBook);
        rlCurrency = root.findViewById(R.id.rlCurrency);
        fiatText = root.findViewById(R.id.fiatText);
        rlWalletManager = root.findViewById(R.id.rlWalletManager);
        rlConnectedSite = root.findViewById(R.id.rlConnectedSite);
        rlLanguage = root.findViewById(R.id.rlLanguage);
        languageText = root.findViewById(R.id.languageText);
        rlAppearance = root.findViewById(R.id.rlAppearance);
        appearanceText = root.findViewById(R.id.appearanceText);
        rlSecurity = root.findViewById(R.id.rlSecurity);
        securityBadge = root.findViewById(R.id.securityBadge);
        rlExperimental = root.findViewById(R.id.rlExperimental);
        rlPrivacy = root.findViewById(R.id.rlPrivacy);
        rlTerms = root.findViewById(R.id.rlTerms);
        tvConnectUs = root.findViewById(R.id.tvConnectUs);
        versionText = root.findViewById(R.id.versionText);
    }
}
