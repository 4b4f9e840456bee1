/*
 * Routes a view click to one of several screens' handlers, chosen by the actionId fixed at
 * construction, with target cast to the type that id expects. Case 0 runs a confirm dialog's
 * callback and then dismisses it. Case 1 shows loading and sends a team reminder request whose
 * response goes to a PrizeResponseHandler. Case 2 makes a map browser's web view load a fixed
 * page, and any other id goes to the login options fragment's handler. A target that doesn't match
 * its id's type fails with ClassCastException on click.
 */
package com.walletconnect;

import android.view.View;

import com.android.web.jsbridge.JSBrowserFragment;
import com.pridadex.ui.main.team.TeamFragment;
import com.pridadex.ui.main.team.TeamPrizePresenter;
import com.pridadex.ui.web.map.MapBrowserFragment;
import com.zendetor.gui.ui.login.LoginOptFragment;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;

public final class ClickDispatcher6 implements View.OnClickListener {
    /**
     * actionId must agree with the runtime type of target, since the field is typed only by a
     * shared listener interface.
     */
    public final int actionId;
    public final View.OnCreateContextMenuListener target;

    public ClickDispatcher6(View.OnCreateContextMenuListener onCreateContextMenuListener,
                                            int i) {
        this.actionId = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        // actionId selects which target's click handling runs
        switch (this.actionId) {
            case 0:
                ConfirmDialog dialog = (ConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onConfirm.invoke();
                dialog.dismiss();
                return;
            case 1:
                TeamFragment teamFragment = (TeamFragment) this.target;
                int i = TeamFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(teamFragment, "this$0");
                TeamPrizePresenter teamPrizePresenter = teamFragment.getTeamController();
                teamPrizePresenter.getView().showLoading();
                PrizeResponseHandler handler = new PrizeResponseHandler(teamPrizePresenter);
                MintApi2 mintApi2 = teamPrizePresenter.prizeRepo.getService();
                // If the service or the call is null, no request is sent; showLoading has already
                // run by then.
                if (mintApi2 != null) {
                    Call<ResponseBody> call = mintApi2.postTeamSuspendRemind();
                    if (call != null) {
                        // The adapter pairs the handler with RawJsonParser.PARSER to process the
                        // queued response.
                        call.enqueue(new CallbackAdapter<>(handler, RawJsonParser.PARSER));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                JSBrowserFragment mapBrowserFragment = (MapBrowserFragment) this.target;
                int i2 = MapBrowserFragment.PLACEHOLDER;
                Intrinsics.checkNotNullParameter(mapBrowserFragment, "this$0");
                mapBrowserFragment.webView.loadUrl("https://127.0.0.1/index.html");
                return;
            default:
                LoginOptFragment.onMetaMaskClick((LoginOptFragment) this.target, view);
                return;
        }
    }
}
