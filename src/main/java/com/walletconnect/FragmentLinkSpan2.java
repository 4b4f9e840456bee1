/*
 * Makes a span of text tappable. A tap opens the account screen on its master-password description
 * page, using the fragment's context.
 */
package com.walletconnect;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zendetor.auth.ui.masterpwd.fragment.SetMasterPwdFragment;

/** The "learn more" link of SetMasterPwdFragment's tips: opens the master-password page. */
public final class FragmentLinkSpan2 extends ClickableSpan {
    public final SetMasterPwdFragment fragment;

    public FragmentLinkSpan2(SetMasterPwdFragment setMasterPwdFragment) {
        fragment = setMasterPwdFragment;
    }

    @Override
    public void onClick(View widget) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the link is tapped.
        Context context = fragment.requireContext();
        AuthCore.INSTANCE.openAccountActivity(context, AccountPath.MasterPwdDesc);
    }
}
