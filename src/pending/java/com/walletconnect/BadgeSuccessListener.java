package com.walletconnect;

import com.google.android.gms.tasks.OnSuccessListener;
import com.pridadex.ui.main.badge.domains.Badge;
import com.pridadex.ui.web.AviveJSBrowserActivity;

/**
 * One class filling two roles. owner is a BadgeListController for item actions and a Function1 for
 * task success; the wrong pairing fails the cast.
 */
public final class BadgeSuccessListener implements OnSuccessListener, ItemActionListener
{
    public final Object owner;
    
    public BadgeSuccessListener(final Object owner) {
        this.owner = owner;
    }
    
    @Override
    public void handleBadge(final int n, final Object o) {
        final BadgeListController controller = (BadgeListController)this.owner;
        final Badge badge = (Badge)o;
        Intrinsics.f((Object)controller, "this$0");
        // Type-one badges open their box link in the in-app browser. Other badges show loading and
        // then update the medal by id.
        if (badge.isTypeOne()) {
            final AviveJSBrowserActivity.Companion companion = AviveJSBrowserActivity.Companion;
            final String openBoxLink = badge.getOpenBoxLink();
            companion.getClass();
            AviveJSBrowserActivity.Companion.start(controller.context, openBoxLink);
        }
        else {
            final int id = badge.getId();
            final BadgeListPresenter presenter = controller.presenter;
            presenter.getView().showLoading();
            final ResultCallback2 resultCallback2 = new ResultCallback2(presenter, 0);
            final ApiService badgeModel = presenter.badgeModel;
            badgeModel.getClass();
            ((MedalApi)badgeModel.getService()).updateMedal(id).subscribe(new CallbackAdapter<>(resultCallback2, new ErrorConsumer()));
        }
    }
    
    @Override
    public void onSuccess(final Object o) {
        final Function1 function1 = (Function1)this.owner;
        Intrinsics.f((Object)function1, "$tmp0");
        // The success result is passed unchanged to the wrapped function.
        function1.invoke(o);
    }
}
