/*
 * One response callback serving two presenters, chosen by kind. Kind 0 casts owner to
 * BadgeListPresenter and shows a badge or an error. Any other kind casts owner to MePresenter and
 * shows the digital identity. A kind that does not match the owner's real type fails with a
 * ClassCastException at the cast.
 */
package com.walletconnect;

import android.text.TextUtils;

import com.meta.avive.R;
import com.pridadex.ui.main.airdrop.domain.UserDigitalIdentity;
import com.pridadex.ui.main.badge.domains.Badge;
import com.pridadex.ui.main.me.MePresenter;
import com.simple.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback2 implements ResponseCallback<Object> {
    /**
     * Selects both the branch and the cast applied to owner and to the result object.
     */
    public final int kind;
    public final BasePresenter owner;
    
    public ResultCallback2(final BasePresenter owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onResult(final RequestError apiError, final Object o) {
        switch (this.kind) {
            default: {
                final MePresenter mePresenter = (MePresenter)this.owner;
                UserDigitalIdentity userDigitalIdentity = (UserDigitalIdentity)o;
                final int defaultTab = com.pridadex.ui.main.me.MePresenter.defaultTab;
                Intrinsics.checkNotNullParameter(mePresenter, "this$0");
                MePresenter.MeView meView;
                // An identity counts only when it is non-null and its name is non-empty; otherwise
                // the view is given null, so an empty name is treated like no identity.
                if (userDigitalIdentity != null && !TextUtils.isEmpty(userDigitalIdentity.identityName)) {
                    meView = mePresenter.getView();
                }
                else {
                    meView = mePresenter.getView();
                    userDigitalIdentity = null;
                }
                meView.showDigitalIdentity(userDigitalIdentity);
                return;
            }
            case 0: {
                final BadgeListPresenter badgePresenter = (BadgeListPresenter)this.owner;
                final Badge badge = (Badge)o;
                Intrinsics.checkNotNullParameter(badgePresenter, "this$0");
                // Loading is hidden first, whatever the outcome.
                badgePresenter.getView().hideLoading();
                // Success needs both no error and a non-null badge; no error with a null badge
                // shows nothing at all.
                if (apiError == null && badge != null) {
                    badgePresenter.getView().showBadge(badge);
                    return;
                }
                if (apiError != null) {
                    final int statusCode = apiError.statusCode;
                    String s;
                    // Status 300777 shows the server's reason text, -1 shows the try_again
                    // resource, and any other code is shown as its number, e.g. 404 becomes the
                    // toast "404".
                    if (statusCode == 300777) {
                        s = apiError.reason;
                    }
                    else if (statusCode == -1) {
                        UiUtils.INSTANCE.showToastRes(R.string.try_again);
                        return;
                    }
                    else {
                        s = String.valueOf(statusCode);
                    }
                    UiUtils.INSTANCE.showToast(s);
                }
                return;
            }
        }
    }
}
