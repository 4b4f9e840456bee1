/*
 * Clickable text span that, when tapped, opens the account screen at the master-password
 * description path, using the context of the fragment it was created with.
 */
package com.walletconnect;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.zendetor.auth.ui.masterpwd.fragment.RestoreMasterPwdFragment;

public final class FragmentLinkSpan extends ClickableSpan {
    public final RestoreMasterPwdFragment fragment;

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // requireContext throws when the fragment is not attached, so a tap after detach fails
        // here instead of opening a screen.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        AuthCore.INSTANCE.openAccountActivity(requireContext, AccountPath.MasterPwdDesc);
    }

    public FragmentLinkSpan(RestoreMasterPwdFragment restoreMasterPwdFragment) {
        super();
        fragment = restoreMasterPwdFragment;
    }
}
