/*
 * Routes clicks from several screens through one listener: the int type picks a branch, and the
 * stored target is cast to that screen's class. Branch 0 recenters an embedded web map and, if no
 * location is known yet, triggers the locate button. Branch 1 hands the click to the login screen,
 * and branch 2 starts a coroutine on an activity. Every other value validates the gas settings in
 * a dialog and applies them. The type and target are fixed at construction, so pairing a type with
 * the wrong target class fails with a ClassCastException on click.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;

import com.android.web.jsbridge.JSBrowserFragment;
import com.pridadex.ui.main.airdrop.AirdropFragment;
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.R;
import com.zendetor.gui.ui.login.LoginOptFragment;
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity;
import com.zendetor.gui.utils.ToastyUtil;
import com.zendetor.gui.ui.setting.experimental.EnableBiconomyCoroutineKt;
import com.zendetor.gui.viewmodel.EvmGasParams;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int type;
    /**
     * Holds any of the four target kinds; each branch casts it to the concrete class it needs.
     */
    public final View.OnCreateContextMenuListener target;

    public ClickDispatcher2(View.OnCreateContextMenuListener target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AirdropFragment fragment = (AirdropFragment) this.target;
                JSBrowserFragment browserFragment = fragment.getMapFragment();
                if (browserFragment != null) {
                    // The script is wrapped in try/catch, so a page without that object fails
                    // silently instead of raising a script error.
                    browserFragment.webView.loadUrl("javascript:try{NDB.moveToLocation();}catch(e){}");
                }
                // If the fragment has no location yet, a simulated click on the arrow image runs
                // that view's own handler; the null checks skip this when the binding or the view
                // is gone.
                if (!fragment.isLocated) {
                    HomeHeaderBinding binding = fragment.getBinding();
                    if (binding != null) {
                        View locateButton = binding.arrowImage;
                        if (locateButton != null) {
                            locateButton.performClick();
                        }
                    }
                }
                return;
            }
            case 1: {
                LoginOptFragment.onEmailClick((LoginOptFragment) this.target, view);
                return;
            }
            case 2: {
                ExperimentalActivity activity = (ExperimentalActivity) this.target;
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> EnableBiconomyCoroutineKt.enableBiconomyCoroutine(activity, continuation));
                return;
            }
            // Any type other than 0, 1 or 2 lands here, including values above 3.
            default: {
                GasEstimateDialog dialog = (GasEstimateDialog) this.target;
                EditText limitInput = dialog.getBinding().etLimit;
                // Text that is not a valid int makes parseInt throw a NumberFormatException, which
                // is not caught here.
                int limit = Integer.parseInt(EditTextUtils.textOrDefault(limitInput, "0"));
                EditText tipInput = dialog.getBinding().etTipGwei;
                String tip = EditTextUtils.textOrDefault(tipInput, "");
                EditText maxTipInput = dialog.getBinding().etMaxTipGwei;
                String maxTip = EditTextUtils.textOrDefault(maxTipInput, "");
                // On EIP-1559 chains the max tip has to be greater than the tip
                if (ParticleNetwork.INSTANCE.getChainInfo().isEIP1559Supported()
                        && (tip.isEmpty() || maxTip.isEmpty()
                        || !(Double.parseDouble(maxTip) > Double.parseDouble(tip)))) {
                    // Reached on EIP-1559 chains for, say, tip 2 with max tip 1.5 or with max tip
                    // 2, since equal values also fail; the toast shows and the dialog stays open.
                    ToastyUtil.INSTANCE.showError(R.string.pn_tip_max_error);
                } else {
                    // Reached for tip 2 with max tip 3, or on any chain without EIP-1559 support,
                    // where even empty tips pass; wait times and base fee come from the high tier
                    // of the existing gas result.
                    EvmGasInfo info = new EvmGasInfo(maxTip, tip,
                            dialog.getEvmGasParams().getGasResult().getHigh().getMinWaitTime(),
                            dialog.getEvmGasParams().getGasResult().getHigh().getMaxWaitTime(), limit,
                            dialog.getEvmGasParams().getGasResult().getBaseFee());
                    // Keeps the gas result, rate and edit mode from the current params and
                    // replaces only the limit, fee mode and gas info.
                    EvmGasParams params = new EvmGasParams(dialog.getEvmGasParams().getGasResult(), limit,
                            dialog.getEvmGasParams().getRate(), dialog.gasFeeMode, info,
                            dialog.getEvmGasParams().getEditMode());
                    // Published before dismissing so observers receive the new params; setValue
                    // requires the main thread, which click callbacks run on.
                    dialog.evmSendViewModel.gasParamsLiveData.setValue(params);
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
