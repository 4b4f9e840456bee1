/*
 * Shows a bottom-anchored dialog where the user reviews or customises an EVM transaction's gas
 * limit, priority fee and max fee. onCreate inflates the layout, copies the send view model's gas
 * params and fills the low, medium and high tiers through refreshGasValues. It then attaches text
 * watchers, click handlers and observers. onSendStateChanged swaps in a new estimate and
 * refreshes, except in customize mode, where typed values stay. getBinding and getEvmGasParams
 * throw until onCreate has assigned their fields, so the other methods rely on onCreate having
 * run; updateTipCost and updateMaxTipCost turn a typed gwei value times the gas limit into
 * native-currency text.
 */
package com.walletconnect;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.R;
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode;
import com.zendetor.gui.viewmodel.EvmGasParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

public final class GasEstimateDialog extends Dialog
{
    public static final int EDIT_MODE_NONE = 0;

    /**
     * Used to resolve the title string in refreshGasValues; the estimate labels use getContext
     * instead.
     */
    public final Activity activity;
    public final EvmSendViewModel evmSendViewModel;
    public final GasEstimateState gasSettingVm;
    public final LifecycleOwner lifecycleOwner;

    public GasFeeBinding binding;
    public EvmGasParams evmGasParams;
    /**
     * Starts at none; switchToCustomize is the only shown code that sets customize, and customize
     * makes onSendStateChanged skip new estimates.
     */
    public GasFeeMode gasFeeMode = GasFeeMode.none;

    /**
     * The gas limit and per-tier fee values are rewritten on every refreshGasValues call, either
     * from the fresh estimate or, for speed-up and cancel, from the pending transaction.
     */
    public double gasLimitValue;
    public double lowPriorityFee;
    public double mediumPriorityFee;
    public double highPriorityFee;

    public double lowMaxFee;
    public double mediumMaxFee;
    public double highMaxFee;

    /**
     * Stays true until onCreate reads the current chain; when false, refreshGasValues hides the
     * fee rows.
     */
    public boolean isEip1559Supported = true;
    /**
     * While any of these three flags is set, updateConfirmEnabled keeps the save button disabled.
     */
    public boolean isGasLoading;
    public boolean isNonceLoading;
    public boolean isBalanceLoading;

    public ValueAnimator gasAnimator;


    /**
     * Only stores its collaborators; inflation, data loading and listener wiring wait for
     * onCreate. Passing null for either view model or the lifecycle owner throws at once.
     */
    public GasEstimateDialog(FragmentActivity activity, EvmSendViewModel evmSendViewModel, GasEstimateState gasSettingVm, LifecycleOwner lifecycleOwner, int themeResId)
    {
        super(activity, themeResId);

        Intrinsics.checkNotNullParameter(evmSendViewModel, "evmSendViewModel");
        Intrinsics.checkNotNullParameter(gasSettingVm, "gasSettingVm");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

        this.activity = activity;
        this.evmSendViewModel = evmSendViewModel;
        this.gasSettingVm = gasSettingVm;
        this.lifecycleOwner = lifecycleOwner;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached, then set below as the whole content view.
        ViewDataBinding view = DataBindingUtil.inflate(
            getLayoutInflater(),
            R.layout.pn_activity_set_gas,
            null,
            false
        );

        Intrinsics.checkNotNullExpressionValue(view, "inflate(layoutInflater, \u2026ity_set_gas, null, false)");
        binding = (GasFeeBinding) view;

        setContentView(getBinding().getRoot());

        // Anchors the sheet to the bottom edge at full width and content height, with its own
        // enter and exit animation.
        Window window = getWindow();
        Intrinsics.checkNotNull(window);

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.show_dialog_animStyle);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A back press or a tap outside dismisses the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The send screen must already hold gas params when the dialog opens; a null value throws
        // here.
        EvmGasParams gasParams = evmSendViewModel.gasParams;
        Intrinsics.checkNotNull(gasParams);

        evmGasParams = gasParams;
        // Read once per onCreate, so the fee rows' visibility follows the chain that was active
        // when the dialog was created.
        isEip1559Supported = ParticleNetwork.INSTANCE.getChainInfo().isEIP1559Supported();

        // Must follow the assignment of evmGasParams, because refreshGasValues reads it through
        // getEvmGasParams.
        refreshGasValues();

        EditText limitInput = getBinding().etLimit;
        Intrinsics.checkNotNullExpressionValue(limitInput, "");
        limitInput.addTextChangedListener(new GasLimitWatcher(limitInput, this));

        TextView tipInput = getBinding().etTipGwei;
        Intrinsics.checkNotNullExpressionValue(tipInput, "binding.etTipGwei");
        tipInput.addTextChangedListener(new TipGweiWatcher(this));

        TextView maxTipInput = getBinding().etMaxTipGwei;
        Intrinsics.checkNotNullExpressionValue(maxTipInput, "binding.etMaxTipGwei");
        maxTipInput.addTextChangedListener(new MaxTipGweiWatcher(this));

        getBinding().ivLimitMinus.setOnClickListener(new ClickHandler4(this, 4));
        getBinding().ivLimitAdd.setOnClickListener(new ClickDispatcher3(this, 4));
        getBinding().ivTipMinus.setOnClickListener(new ViewClickDispatcher(this, 4));
        getBinding().ivTipAdd.setOnClickListener(new ActionClickDispatcher(this, 3));
        getBinding().llTipMax.setOnClickListener(new ClickDispatcher4(this, 5));
        getBinding().ivMaxFeeMinus.setOnClickListener(new IndexedClickHandler(this, 6));
        getBinding().llTip.setOnClickListener(new ClickHandler2(this, 3));
        getBinding().ivMaxFeeAdd.setOnClickListener(new SwitchClickHandler(this, 4));

        TextView optView = getBinding().tvOpt;
        Intrinsics.checkNotNullExpressionValue(optView, "binding.tvOpt");
        ClickExt.throttleClick(optView, new ArrowToggleListener(this));

        AppCompatImageView closeView = getBinding().close;
        Intrinsics.checkNotNullExpressionValue(closeView, "binding.close");
        ClickExt.throttleClick(closeView, new DismissOnClick(this));

        getBinding().btSave.setOnClickListener(new ClickDispatcher2(this, 3));

        // All three observers are registered against the lifecycleOwner passed in at construction.
        BooleanLiveData isGasLoadingLive = this.gasSettingVm.gasFeeModeLiveData;
        DispatchingObserver selectorObserver = new DispatchingObserver(this, 2);
        LifecycleOwner owner = this.lifecycleOwner;
        isGasLoadingLive.observe(owner, selectorObserver);

        evmSendViewModel.gasParamsLiveData.observe(owner, new IndexedObserver(this, 1));
        evmSendViewModel.sendStateLiveData.observe(owner, new SwitchObserver(this, 3));
    }

    /**
     * A new estimate of the send screen (its periodic refresh) renews the presets' fee tiers and
     * rate; a customised fee stays as typed.
     */
    public static final void onSendStateChanged(GasEstimateDialog dialog, SendState state)
    {
        // Read before the mode check, so this throws if evmGasParams was never set.
        EvmGasParams params = dialog.getEvmGasParams();
        if (dialog.gasFeeMode != GasFeeMode.customize)
        {
            // Only the gas result and ETH price come from the new state; the gas limit, mode,
            // stored gas info and edit mode carry over from the current params.
            dialog.evmGasParams = new EvmGasParams(state.getGasResult(), params.getGasLimit(), state.getEthPrice(),
                    params.getMode(), params.getEvmGasInfo(), params.getEditMode());
            dialog.refreshGasValues();
        }
    }

    /**
     * Save is enabled only when gas, nonce and balance have all finished loading, that is, when
     * all three flags are false.
     */
    public static final void updateConfirmEnabled(GasEstimateDialog dialog)
    {
        GasFeeBinding view = dialog.getBinding();
        boolean enabled = !dialog.isGasLoading && !dialog.isNonceLoading && !dialog.isBalanceLoading;
        view.btSave.setEnabled(enabled);
    }

    /**
     * Does nothing unless the state allows customising; otherwise the dialog field and the
     * observable mode are set together, so code reading either one sees customize.
     */
    public static final void switchToCustomize(GasEstimateDialog dialog)
    {
        GasEstimateState state = dialog.gasSettingVm;

        if (state.customizable)
        {
            GasFeeMode customize = GasFeeMode.customize;
            dialog.gasFeeMode = customize;
            Intrinsics.checkNotNullParameter(customize, "gasFeeMode");
            state.gasFeeMode.set(customize);
        }
    }

    /**
     * Reloads the limit and fee tiers from evmGasParams, sets the title and estimate labels, and
     * shows or hides the fee rows. It then hands the state to the binding and reapplies the saved
     * mode. Each call overwrites all seven numeric fields.
     */
    public final void refreshGasValues()
    {
        int feeVisibility;

        this.gasLimitValue = getEvmGasParams().getGasLimit();
        // parseDouble throws on a null or non-numeric fee string from the gas result.
        this.lowPriorityFee = Double.parseDouble(getEvmGasParams().getGasResult().getLow().getMaxPriorityFeePerGas());
        this.mediumPriorityFee = Double.parseDouble(getEvmGasParams().getGasResult().getMedium().getMaxPriorityFeePerGas());
        // The high tip tier is the medium tip doubled, so a medium of 1.5 gives 3.0; the high
        // max-fee tier below follows the same rule.
        this.highPriorityFee = Double.parseDouble(getEvmGasParams().getGasResult().getMedium().getMaxPriorityFeePerGas()) * 2.0d;
        this.lowMaxFee = Double.parseDouble(getEvmGasParams().getGasResult().getLow().getMaxFeePerGas());
        this.mediumMaxFee = Double.parseDouble(getEvmGasParams().getGasResult().getMedium().getMaxFeePerGas());
        this.highMaxFee = Double.parseDouble(getEvmGasParams().getGasResult().getMedium().getMaxFeePerGas()) * 2.0d;

        int editMode = getEvmGasParams().getEditMode();
        int res;
        GasFeeBinding view;

        // Edit mode 1 titles the dialog for speeding up and 2 for cancelling; every other value,
        // including 0 and 3, gets the edit-priority title.
        if (editMode == 1)
        {
            view = getBinding();
            res = R.string.pn_speed_up_trans;
        }
        else if (editMode != 2)
        {
            view = getBinding();
            res = R.string.pn_edit_priority;
        }
        else
        {
            view = getBinding();
            res = R.string.pn_cancel_trans;
        }

        String title = this.activity.getString(res);

        view.title.setText(title);
        GasFeeBinding tipEstimateBinding = getBinding();

        // Both labels show the medium values and are built before the speed-up or cancel override
        // below, so they reflect the fresh estimate, not the pending transaction. The value goes
        // through Double's string form, so a medium tip of 2 prints as "2.0" followed by a space
        // and the gwei label.
        String tipEstimate = getContext().getString(R.string.pn_estimate)
            + "："
            + this.mediumPriorityFee
            + " "
            + getContext().getString(R.string.pn_gwei);

        tipEstimateBinding.tvTipEstimate.setText(tipEstimate);
        GasFeeBinding maxTipEstimateBinding = getBinding();

        String maxTipEstimate = getContext().getString(R.string.pn_estimate) + "："
            + this.mediumMaxFee
            + " "
            + getContext().getString(R.string.pn_gwei);

        maxTipEstimateBinding.tvTipEstimateMax.setText(maxTipEstimate);

        View tipLayout;
        // Chains without EIP-1559 hide both fee sections and their
        // divider, leaving only the gas limit.
        if (this.isEip1559Supported)
        {
            tipLayout = getBinding().rlTipFee;
            feeVisibility = View.VISIBLE;
        }
        else
        {
            tipLayout = getBinding().rlTipFee;
            feeVisibility = View.GONE;
        }

        // One visibility value drives all three fee views, so they always show or hide together.
        tipLayout.setVisibility(feeVisibility);
        getBinding().rlTipMax.setVisibility(feeVisibility);
        getBinding().rlTipFeeEdit.setVisibility(feeVisibility);

        // Speed-up and cancel start from the pending transaction's own gas values
        if (!(getEvmGasParams().getEditMode() == 0 || getEvmGasParams().getEditMode() == 3))
        {
            // Shows the options row with an up arrow. The low and medium tiers both take the
            // pending transaction's values and high doubles them; its gas info and gas limit must
            // be non-null or the checks throw.
            getBinding().rlOpt.setVisibility(View.VISIBLE);
            getBinding().tvOpt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pn_ic_arrow_up, 0);
            EvmGasInfo evmGasInfo = getEvmGasParams().getEvmGasInfo();
            Intrinsics.checkNotNull(evmGasInfo);

            Integer num = evmGasInfo.getGasLimit();
            Intrinsics.checkNotNull(num);

            this.gasLimitValue = num;
            this.lowPriorityFee = Double.parseDouble(evmGasInfo.getMaxPriorityFeePerGas());
            this.mediumPriorityFee = Double.parseDouble(evmGasInfo.getMaxPriorityFeePerGas());
            this.highPriorityFee = Double.parseDouble(evmGasInfo.getMaxPriorityFeePerGas()) * 2.0d;
            this.lowMaxFee = Double.parseDouble(evmGasInfo.getMaxFeePerGas());
            this.mediumMaxFee = Double.parseDouble(evmGasInfo.getMaxFeePerGas());
            this.highMaxFee = Double.parseDouble(evmGasInfo.getMaxFeePerGas()) * 2.0d;
        }

        getBinding().setState(this.gasSettingVm);

        // The saved mode is reapplied on every refresh, including after a new estimate arrives.
        this.gasSettingVm.applyMode(getEvmGasParams().getMode());
    }

    /**
     * Maps slow, standard and fastest to the gas result's low, medium and high entries. Null,
     * customize, none and any other mode fall back to the stored gas info, which must be non-null.
     * The null check comes first because a switch on a null enum throws NullPointerException.
     */
    public final EvmGasInfo getGasInfoForMode(GasFeeMode mode)
    {
        if (mode == null)
        {
            EvmGasInfo gasInfo = getEvmGasParams().getEvmGasInfo();
            Intrinsics.checkNotNull(gasInfo);

            return gasInfo;
        }

        switch (mode)
        {
            case slow:
                return getEvmGasParams().getGasResult().getLow();

            case standard:
                return getEvmGasParams().getGasResult().getMedium();

            case fastest:
                return getEvmGasParams().getGasResult().getHigh();

            default:
                EvmGasInfo gasInfo = getEvmGasParams().getEvmGasInfo();
                Intrinsics.checkNotNull(gasInfo);

                return gasInfo;
        }
    }

    /**
     * An empty field counts as "0". Cost is tip × gas limit, truncated toward zero. For example,
     * 1.5 × 21001 = 31501.5 becomes 31501. A partial number such as "." counts as 0.
     */
    public final void updateTipCost()
    {
        EditText tipInput = getBinding().etTipGwei;
        Intrinsics.checkNotNullExpressionValue(tipInput, "binding.etTipGwei");
        String tipText = EditTextUtils.textOrDefault(tipInput, "0");

        EditText limitInput = getBinding().etLimit;
        Intrinsics.checkNotNullExpressionValue(limitInput, "binding.etLimit");
        // The limit is parsed strictly: unlike the tip, non-numeric limit text such as "." throws
        // NumberFormatException.
        double limitValue = Double.parseDouble(EditTextUtils.textOrDefault(limitInput, "0"));

        GasFeeBinding view = getBinding();

        Double tip = StringsKt.toDoubleOrNull(tipText);
        // BigDecimal.valueOf keeps the double's decimal form, and toBigInteger then drops the
        // fraction.
        BigInteger amount = BigDecimal.valueOf((tip != null ? tip : 0.0d) * limitValue).toBigInteger();
        Intrinsics.checkNotNullExpressionValue(amount, "valueOf(text.toDouble() \u2026imitValue).toBigInteger()");

        DecimalFormat format = BalanceFormatter.decimalFormat;

        // The resulting text ends with a space and the chain's native currency symbol.
        String formatted = BalanceFormatter.formatAmount(amount, 9, "", " " + ParticleNetwork.INSTANCE.getChainInfo().getNativeCurrency().getSymbol(), 10);
        view.tvTipEth.setText(formatted);
    }

    /**
     * Same calculation as updateTipCost, applied to the max-fee field and written to the max-fee
     * cost label; for example, 30 with a limit of 21000 gives an amount of 630000 before
     * formatting.
     */
    public final void updateMaxTipCost()
    {
        EditText maxTipInput = getBinding().etMaxTipGwei;
        Intrinsics.checkNotNullExpressionValue(maxTipInput, "binding.etMaxTipGwei");

        String maxTipText = EditTextUtils.textOrDefault(maxTipInput, "0");

        EditText limitInput = getBinding().etLimit;
        Intrinsics.checkNotNullExpressionValue(limitInput, "binding.etLimit");
        double limitValue = Double.parseDouble(EditTextUtils.textOrDefault(limitInput, "0"));

        GasFeeBinding view = getBinding();

        Double maxTip = StringsKt.toDoubleOrNull(maxTipText);
        BigInteger amount = BigDecimal.valueOf((maxTip != null ? maxTip : 0.0d) * limitValue).toBigInteger();
        Intrinsics.checkNotNullExpressionValue(amount, "valueOf(text.toDouble() \u2026imitValue).toBigInteger()");

        DecimalFormat format = BalanceFormatter.decimalFormat;

        String formatted = BalanceFormatter.formatAmount(amount, 9, "", " " + ParticleNetwork.INSTANCE.getChainInfo().getNativeCurrency().getSymbol(), 10);
        view.tvMaxTipEth.setText(formatted);
    }

    /**
     * Throws UninitializedPropertyAccessException naming binding until onCreate assigns it;
     * getEvmGasParams behaves the same way for evmGasParams.
     */
    public final GasFeeBinding getBinding()
    {
        GasFeeBinding activitySetGasBinding = binding;

        if (activitySetGasBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return activitySetGasBinding;
    }

    public final EvmGasParams getEvmGasParams()
    {
        EvmGasParams gasParams = evmGasParams;

        if (gasParams == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("evmGasParams");
            throw null;
        }

        return gasParams;
    }
}
