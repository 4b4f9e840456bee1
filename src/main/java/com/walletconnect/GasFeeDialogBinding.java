/*
 * Data binding for a gas-fee dialog with three selectable options (slow, standard and fastest)
 * laid over the views of a base binding. Each option row gets a PositionClickListener with
 * position 1, 2 or 3, and taps come back to onItemClick, which asks the bound GasEstimateState to
 * select the matching GasFeeMode. executeBindings observes that state's gasFeeMode field, so a
 * selection change marks the binding dirty and the next pass swaps the selected and unselected
 * icons. Three dirty bits drive this: 1 for a change in the observed field, 2 for a new state
 * object, and 4 for a full invalidation, which also attaches the click listeners.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.zendetor.gui.R;
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode;

public final class GasFeeDialogBinding extends GasFeeBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Maps view IDs to their slot in the array that mapBindings fills. Slots 7 to 38 come from
     * this map; slots 0 to 6 are not listed here and are read in the constructor as the root and
     * the three option rows and icons.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView fastestIcon;
    @NonNull
    public final LinearLayout fastestOption;
    @Nullable
    public final PositionClickListener fastestClick;
    @NonNull
    public final ImageView slowIcon;
    @NonNull
    public final LinearLayout slowOption;
    @Nullable
    public final PositionClickListener slowClick;
    @NonNull
    public final ImageView standardIcon;
    @NonNull
    public final LinearLayout standardOption;
    @Nullable
    public final PositionClickListener standardClick;

    static {
        viewIdToIndex.put(R.id.title, 7);
        viewIdToIndex.put(R.id.close, 8);
        viewIdToIndex.put(R.id.tvEthFeeNormal, 9);
        viewIdToIndex.put(R.id.tvEthFeeMax, 10);
        viewIdToIndex.put(R.id.tvTime, 11);
        viewIdToIndex.put(R.id.tvOpt, 12);
        viewIdToIndex.put(R.id.rlOpt, 13);
        viewIdToIndex.put(R.id.rlGasLimit, 14);
        viewIdToIndex.put(R.id.ivLimitMinus, 15);
        viewIdToIndex.put(R.id.etLimit, 16);
        viewIdToIndex.put(R.id.ivLimitAdd, 17);
        viewIdToIndex.put(R.id.tvGasLimitError, 18);
        viewIdToIndex.put(R.id.rlTipFee, 19);
        viewIdToIndex.put(R.id.tvTipEstimate, 20);
        viewIdToIndex.put(R.id.rlTipFeeEdit, 21);
        viewIdToIndex.put(R.id.ivTipMinus, 22);
        viewIdToIndex.put(R.id.llTip, 23);
        viewIdToIndex.put(R.id.etTipGwei, 24);
        viewIdToIndex.put(R.id.tvTipSubfix, 25);
        viewIdToIndex.put(R.id.tvTipEth, 26);
        viewIdToIndex.put(R.id.ivTipAdd, 27);
        viewIdToIndex.put(R.id.tvTipNormalError, 28);
        viewIdToIndex.put(R.id.tvTipEstimateMax, 29);
        viewIdToIndex.put(R.id.rlTipMax, 30);
        viewIdToIndex.put(R.id.ivMaxFeeMinus, 31);
        viewIdToIndex.put(R.id.llTipMax, 32);
        viewIdToIndex.put(R.id.etMaxTipGwei, 33);
        viewIdToIndex.put(R.id.tvMaxTipSubfix, 34);
        viewIdToIndex.put(R.id.tvMaxTipEth, 35);
        viewIdToIndex.put(R.id.ivMaxFeeAdd, 36);
        viewIdToIndex.put(R.id.tvTipMaxError, 37);
        viewIdToIndex.put(R.id.btSave, 38);
    }

    public GasFeeDialogBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 39 is the slot count, covering indices 0 through 38, so it must grow if a view is added
        // to the map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 39, null, viewIdToIndex));
    }

    private GasFeeDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view,
                (AppCompatButton) objArr[38],
                (AppCompatImageView) objArr[8],
                (EditText) objArr[16],
                (EditText) objArr[33],
                (EditText) objArr[24],
                (ImageView) objArr[17],
                (ImageView) objArr[15],
                (ImageView) objArr[36],
                (ImageView) objArr[31],
                (ImageView) objArr[27],
                (ImageView) objArr[22],
                (LinearLayout) objArr[23],
                (LinearLayout) objArr[32],
                (RelativeLayout) objArr[14],
                (LinearLayout) objArr[13],
                (RelativeLayout) objArr[19],
                (RelativeLayout) objArr[21],
                (RelativeLayout) objArr[30],
                (TextView) objArr[7],
                (TextView) objArr[10],
                (TextView) objArr[9],
                (TextView) objArr[18],
                (TextView) objArr[35],
                (TextView) objArr[12],
                (TextView) objArr[11],
                (TextView) objArr[20],
                (TextView) objArr[29],
                (TextView) objArr[26],
                (TextView) objArr[37],
                (TextView) objArr[28]);
        ((ScrollView) objArr[0]).setTag(null);
        slowOption = (LinearLayout) objArr[1];
        slowOption.setTag(null);
        slowIcon = (ImageView) objArr[2];
        slowIcon.setTag(null);
        standardOption = (LinearLayout) objArr[3];
        standardOption.setTag(null);
        standardIcon = (ImageView) objArr[4];
        standardIcon.setTag(null);
        fastestOption = (LinearLayout) objArr[5];
        fastestOption.setTag(null);
        fastestIcon = (ImageView) objArr[6];
        fastestIcon.setTag(null);
        // Registers this binding on the root view so it can later be found from that view.
        setRootTag(view);
        // The positions 1, 2 and 3 are the keys onItemClick switches on, so a listener and its
        // case must keep the same number.
        standardClick = new PositionClickListener(this, 2);
        fastestClick = new PositionClickListener(this, 3);
        slowClick = new PositionClickListener(this, 1);
        // Sets dirty bit 4, so the first executeBindings attaches the listeners and, because 4
        // falls inside mask 7, also draws the icons even before a state exists.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        GasEstimateState gasEstimateState;
        GasFeeMode gasFeeMode;
        // Position 1 selects slow, 2 selects standard and 3 selects fastest. Any other position,
        // or a click while state is null, does nothing.
        if (position != 1) {
            if (position != 2) {
                if (position == 3 && (gasEstimateState = state) != null) {
                    gasFeeMode = GasFeeMode.fastest;
                    gasEstimateState.selectGasFeeMode(gasFeeMode);
                    return;
                }
                return;
            }
            gasEstimateState = state;
            if (gasEstimateState != null) {
                gasFeeMode = GasFeeMode.standard;
                gasEstimateState.selectGasFeeMode(gasFeeMode);
                return;
            }
            return;
        }
        gasEstimateState = state;
        if (gasEstimateState != null) {
            gasFeeMode = GasFeeMode.slow;
            gasEstimateState.selectGasFeeMode(gasFeeMode);
        }
    }

    @Override
    public final void setState(@Nullable GasEstimateState gasEstimateState) {
        // The field is assigned before the flag is raised so that a rebind triggered by
        // requestRebind already reads the new state.
        this.state = gasEstimateState;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Notifies observers under id 4, the same id setVariable accepts for the state.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        GasEstimateState gasEstimateState = state;
        // Mask 7 covers all three causes (field change, new state, full invalidation), and any one
        // of them makes the icons be recomputed.
        long stateDirty = dirty & 7L;
        Drawable slowDrawable = null;
        Drawable standardDrawable;
        Drawable fastestDrawable;
        if (stateDirty != 0L) {
            ObservableField<GasFeeMode> gasFeeModeField;
            if (gasEstimateState != null) {
                gasFeeModeField = gasEstimateState.gasFeeMode;
            } else {
                gasFeeModeField = null;
            }
            // Observes the current state's gasFeeMode field under local id 0, the only id
            // onFieldChange handles, so later set calls on that field mark the binding dirty.
            updateRegistration(0, gasFeeModeField);
            GasFeeMode gasFeeMode = null;
            if (gasFeeModeField != null) {
                gasFeeMode = gasFeeModeField.get();
            }
            // A null mode, from a missing state or an unset field, leaves all three flags false,
            // and every icon then shows the unselected drawable.
            boolean isFastest = gasFeeMode == GasFeeMode.fastest;
            boolean isSlow = gasFeeMode == GasFeeMode.slow;
            boolean isStandard = gasFeeMode == GasFeeMode.standard;
            if (stateDirty != 0L) {
                dirty |= isFastest ? 16L : 8L;
            }
            if ((dirty & 7L) != 0L) {
                dirty |= isSlow ? 256L : 128L;
            }
            if ((dirty & 7L) != 0L) {
                dirty |= isStandard ? 64L : 32L;
            }
            // Only the icon whose mode matches gets the selected drawable. For example, with mode
            // standard, standardIcon is selected while slowIcon and fastestIcon are unselected.
            fastestDrawable = AppCompatResources.getDrawable(fastestIcon.getContext(),
                    isFastest ? R.drawable.pn_ic_gas_seleceted : R.drawable.pn_ic_gas_unseleceted);
            slowDrawable = AppCompatResources.getDrawable(slowIcon.getContext(),
                    isSlow ? R.drawable.pn_ic_gas_seleceted : R.drawable.pn_ic_gas_unseleceted);
            standardDrawable = AppCompatResources.getDrawable(standardIcon.getContext(),
                    isStandard ? R.drawable.pn_ic_gas_seleceted : R.drawable.pn_ic_gas_unseleceted);
        } else {
            // These nulls are never applied, because with no bit of mask 7 set the drawable step
            // below is skipped too.
            fastestDrawable = null;
            standardDrawable = null;
        }
        // Listeners are attached only on a full invalidation (bit 4), since they are final and do
        // not depend on state. A plain state or field change leaves them untouched.
        if ((4L & dirty) != 0L) {
            slowOption.setOnClickListener(slowClick);
            standardOption.setOnClickListener(standardClick);
            fastestOption.setOnClickListener(fastestClick);
        }
        if ((dirty & 7L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(slowIcon, slowDrawable);
            ImageViewBindingAdapter.setImageDrawable(standardIcon, standardDrawable);
            ImageViewBindingAdapter.setImageDrawable(fastestIcon, fastestDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, whether from a field change, a new state or an invalidation not
            // yet executed, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags, because bit 4 alone already triggers every
            // step executeBindings performs.
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the gasFeeMode field is registered, under local id 0, so a change reported for any
        // other id is declined.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeGasFeeMode((ObservableField) object, fieldId);
    }

    private boolean onChangeGasFeeMode(ObservableField<GasFeeMode> observableField, int fieldId) {
        // Field id 0 is the whole-object notification that ObservableField.set sends. Other ids
        // are ignored and do not dirty the binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 is the state variable. Any other id is reported as unhandled by returning false.
        if (4 == variableId) {
            setState((GasEstimateState) variable);
            return true;
        }
        return false;
    }
}
