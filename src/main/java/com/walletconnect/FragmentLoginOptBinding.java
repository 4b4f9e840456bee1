/*
 * Binds the login-option sheet's views once, at construction. These are a close icon, the two EVM
 * and Solana option groups, one TextView per login type from email through LinkedIn, and one per
 * wallet connector from the EVM connect entry through Phantom. Every field name matches its layout
 * id, looked up under root.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_login_opt (LoginOptFragment): the login types and wallet connectors. */
public final class FragmentLoginOptBinding extends LayoutViewsBinding {
    public final ImageView close;
    /**
     * The two groups are typed as plain View. The option fields below are looked up under root
     * directly, not inside these groups.
     */
    public final View evmLoginGroup;
    public final View solanaLoginGroup;
    public final TextView email;
    public final TextView phone;
    public final TextView google;
    public final TextView facebook;
    public final TextView twitter;
    public final TextView apple;
    public final TextView discord;
    public final TextView github;
    public final TextView twitch;
    public final TextView microsoft;
    public final TextView linkedin;
    /**
     * The login types and wallet connectors are all TextViews, so text can be set on any of them
     * without a cast.
     */
    public final TextView evmConnect;
    public final TextView metaMask;
    public final TextView rainbow;
    public final TextView trust;
    public final TextView imToken;
    public final TextView bitKeep;
    public final TextView walletConnect;
    public final TextView phantom;

    /**
     * An id missing from the inflated layout leaves its field null, because findViewById returns
     * null for it; nothing here checks for that.
     */
    public FragmentLoginOptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        close = root.findViewById(R.id.close);
        evmLoginGroup = root.findViewById(R.id.evmLoginGroup);
        solanaLoginGroup = root.findViewById(R.id.solanaLoginGroup);
        email = root.findViewById(R.id.email);
        phone = root.findViewById(R.id.phone);
        google = root.findViewById(R.id.google);
        facebook = root.findViewById(R.id.facebook);
        twitter = root.findViewById(R.id.twitter);
        apple = root.findViewById(R.id.apple);
        discord = root.findViewById(R.id.discord);
        github = root.findViewById(R.id.github);
        twitch = root.findViewById(R.id.twitch);
        microsoft = root.findViewById(R.id.microsoft);
        linkedin = root.findViewById(R.id.linkedin);
        evmConnect = root.findViewById(R.id.evmConnect);
        metaMask = root.findViewById(R.id.metaMask);
        rainbow = root.findViewById(R.id.rainbow);
        trust = root.findViewById(R.id.trust);
        imToken = root.findViewById(R.id.imToken);
        bitKeep = root.findViewById(R.id.bitKeep);
        walletConnect = root.findViewById(R.id.walletConnect);
        phantom = root.findViewById(R.id.phantom);
    }
}
