/*
 * Routes clicks to one of three screens by an integer code fixed at construction. The stored
 * target is cast to the class that code expects, so the code and target must be paired when the
 * listener is built.
 */
package com.walletconnect;

import android.app.Activity;
import android.view.View;

import com.pridadex.ui.login.RegisterActivity;
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment;
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;
        // Code 0 finishes a RegisterActivity, code 1 calls the address book add handler, and any
        // other code calls the token search clear handler; a target of the wrong class throws
        // ClassCastException at click time.
        switch (type) {
            case 0:
                Activity activity = (RegisterActivity) obj;
                int i = RegisterActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            case 1:
                AddressBookFragment.onAddClick((AddressBookFragment) obj, view);
                break;
            default:
                WalletSearchTokensActivity.onClearClick((WalletSearchTokensActivity) obj, view);
                break;
        }
    }

    /**
     * The target comes first and the code second, the reverse of how the fields are listed.
     */
    public ClickDispatcher(Object clickTarget, int handlerType) {
        this.type = handlerType;
        this.target = clickTarget;
    }
}
