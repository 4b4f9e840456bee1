/*
 * Keeps each view of the gas settings layout in a public final field so dialog code reaches them
 * without lookups, and holds the nullable state the layout reads. A concrete data binding subclass
 * passes every view to the constructor once and implements setState; after construction, the state
 * is the only value that changes. The views fall into rows: an edit text with add and minus icons,
 * an estimate or ETH text, and an error text.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_activity_set_gas, the gas dialog (GasEstimateDialog): gas limit, priority fee and
 * max fee rows, each with its buttons, estimate and error texts. Fields are named after the view
 * ids; GasFeeDialogBinding binds them and the speed options of the state.
 */
public abstract class GasFeeBinding extends ViewDataBinding {
    public final AppCompatButton btSave;
    public final AppCompatImageView close;
    /**
     * There are three inputs: etLimit for the gas limit, and etTipGwei and etMaxTipGwei for the
     * two gwei values. Each is paired below with the add and minus icons of the same stem.
     */
    public final EditText etLimit;
    public final EditText etMaxTipGwei;
    public final EditText etTipGwei;
    /**
     * The add and minus icons come in pairs by stem: Limit goes with etLimit, Tip with etTipGwei,
     * and MaxFee with etMaxTipGwei.
     */
    public final ImageView ivLimitAdd;
    public final ImageView ivLimitMinus;
    public final ImageView ivMaxFeeAdd;
    public final ImageView ivMaxFeeMinus;
    public final ImageView ivTipAdd;
    public final ImageView ivTipMinus;
    public final LinearLayout llTip;
    public final LinearLayout llTipMax;
    public final RelativeLayout rlGasLimit;
    public final LinearLayout rlOpt;
    public final RelativeLayout rlTipFee;
    public final RelativeLayout rlTipFeeEdit;
    public final RelativeLayout rlTipMax;
    public final TextView title;
    public final TextView tvEthFeeMax;
    public final TextView tvEthFeeNormal;
    /**
     * tvGasLimitError, tvTipNormalError and tvTipMaxError are the error texts of the limit, tip
     * and max rows.
     */
    public final TextView tvGasLimitError;
    public final TextView tvMaxTipEth;
    public final TextView tvOpt;
    public final TextView tvTime;
    public final TextView tvTipEstimate;
    public final TextView tvTipEstimateMax;
    public final TextView tvTipEth;
    public final TextView tvTipMaxError;
    public final TextView tvTipNormalError;

    /** The dialog's gas state (data-binding variable 4); the speed options show its mode. */
    @Nullable
    public GasEstimateState state;

    /**
     * Each argument is stored unchanged in the field of the same name, in field order. Many
     * arguments share the type EditText, ImageView or TextView, so swapping two of them in a
     * subclass call still compiles but wires the wrong view.
     */
    protected GasFeeBinding(Object bindingComponent, View root,
            AppCompatButton btSave,
            AppCompatImageView close,
            EditText etLimit,
            EditText etMaxTipGwei,
            EditText etTipGwei,
            ImageView ivLimitAdd,
            ImageView ivLimitMinus,
            ImageView ivMaxFeeAdd,
            ImageView ivMaxFeeMinus,
            ImageView ivTipAdd,
            ImageView ivTipMinus,
            LinearLayout llTip,
            LinearLayout llTipMax,
            RelativeLayout rlGasLimit,
            LinearLayout rlOpt,
            RelativeLayout rlTipFee,
            RelativeLayout rlTipFeeEdit,
            RelativeLayout rlTipMax,
            TextView title,
            TextView tvEthFeeMax,
            TextView tvEthFeeNormal,
            TextView tvGasLimitError,
            TextView tvMaxTipEth,
            TextView tvOpt,
            TextView tvTime,
            TextView tvTipEstimate,
            TextView tvTipEstimateMax,
            TextView tvTipEth,
            TextView tvTipMaxError,
            TextView tvTipNormalError) {
        // The 1 is ViewDataBinding's count of local observable slots, so one observed value can be
        // tracked.
        super(bindingComponent, root, 1);
        this.btSave = btSave;
        this.close = close;
        this.etLimit = etLimit;
        this.etMaxTipGwei = etMaxTipGwei;
        this.etTipGwei = etTipGwei;
        this.ivLimitAdd = ivLimitAdd;
        this.ivLimitMinus = ivLimitMinus;
        this.ivMaxFeeAdd = ivMaxFeeAdd;
        this.ivMaxFeeMinus = ivMaxFeeMinus;
        this.ivTipAdd = ivTipAdd;
        this.ivTipMinus = ivTipMinus;
        this.llTip = llTip;
        this.llTipMax = llTipMax;
        this.rlGasLimit = rlGasLimit;
        this.rlOpt = rlOpt;
        this.rlTipFee = rlTipFee;
        this.rlTipFeeEdit = rlTipFeeEdit;
        this.rlTipMax = rlTipMax;
        this.title = title;
        this.tvEthFeeMax = tvEthFeeMax;
        this.tvEthFeeNormal = tvEthFeeNormal;
        this.tvGasLimitError = tvGasLimitError;
        this.tvMaxTipEth = tvMaxTipEth;
        this.tvOpt = tvOpt;
        this.tvTime = tvTime;
        this.tvTipEstimate = tvTipEstimate;
        this.tvTipEstimateMax = tvTipEstimateMax;
        this.tvTipEth = tvTipEth;
        this.tvTipMaxError = tvTipMaxError;
        this.tvTipNormalError = tvTipNormalError;
    }

    /**
     * The concrete binding decides how a new state is stored and pushed to the views; the
     * annotation allows null.
     */
    public abstract void setState(@Nullable GasEstimateState state);
}
