/*
 * Serves as one of two callbacks, depending on what owner holds. As an item click handler, owner
 * must be a BadgeInfoController. As a success listener, owner must be a Kotlin Function1. Using an
 * instance in the other role fails its cast with ClassCastException.
 */
package com.walletconnect;

import com.google.android.gms.tasks.OnSuccessListener;
import com.pridadex.ui.main.badge.domains.Badge;
import com.pridadex.ui.web.AviveJSBrowserActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeSuccessListener implements OnSuccessListener<Object>, ItemActionListener<Object>
{
    public final Object owner;
    
    public BadgeSuccessListener(final Object owner) {
        this.owner = owner;
    }
    
    @Override
    public void onItemClick(final int n, final Object o) {
        final BadgeInfoController controller = (BadgeInfoController)this.owner;
        final Badge badge = (Badge)o;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        // Type-one badges open their box link in the in-app browser. Any other badge asks the
        // server to update the medal with the badge id. The loading view is shown first. The
        // response is parsed as a Badge and handed to a ResultCallback2 built on the presenter.
        if (badge.isTypeOne()) {
            final String openBoxLink = badge.getOpenBoxLink();
            AviveJSBrowserActivity.Companion.launch(controller.getContext(), openBoxLink);
        }
        else {
            final int id = badge.getId();
            final BadgeListPresenter presenter = controller.getPresenter();
            presenter.getView().showLoading();
            final ResultCallback2 resultCallback2 = new ResultCallback2(presenter, 0);
            presenter.badgeModel.getService().updateMedal(id).enqueue(new CallbackAdapter<>(resultCallback2, new JsonModelParser<Object>(Badge.class)));
        }
    }
    
    @Override
    public void onSuccess(final Object o) {
        // Passes the success result straight through to the wrapped function.
        final Function1 function1 = (Function1)this.owner;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }
}
