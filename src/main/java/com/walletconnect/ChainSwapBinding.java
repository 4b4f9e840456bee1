/*
 * Binds a layout's views into the typed fields of ChainSwapBindingBase and tracks whether a rebind
 * is pending. The public constructor has ViewDataBinding.mapBindings fill an 18-slot array, using
 * idIndexMap to put each view id at a fixed index, and the private constructor casts each slot to
 * the view type the base class expects. Rebinding is driven by dirtyFlags: invalidateAll marks it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * writing to any view.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class ChainSwapBinding extends ChainSwapBindingBase {

    @Nullable
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until executeBindings
     * runs; every read and write of it happens under the instance lock.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot numbers must match the casts in the private constructor: R.id.btContinue goes to
        // slot 15, which is cast to AppCompatButton. Slots 0 and 1 have no entry here.
        idIndexMap.put(R.id.llChainChange, 2);
        idIndexMap.put(R.id.iv_icon, 3);
        idIndexMap.put(R.id.chain_name, 4);
        idIndexMap.put(R.id.close, 5);
        idIndexMap.put(R.id.llSwapInfo, 6);
        idIndexMap.put(R.id.ivFromToken, 7);
        idIndexMap.put(R.id.tvFromValue, 8);
        idIndexMap.put(R.id.ivToToken, 9);
        idIndexMap.put(R.id.tvTo, 10);
        idIndexMap.put(R.id.tvToValue, 11);
        idIndexMap.put(R.id.rlNetworkFee, 12);
        idIndexMap.put(R.id.tvNetworkFee, 13);
        idIndexMap.put(R.id.tvCountDown, 14);
        idIndexMap.put(R.id.btContinue, 15);
        idIndexMap.put(R.id.llCountDownInfo, 16);
        idIndexMap.put(R.id.rlUpdatePrice, 17);
    }

    public ChainSwapBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 18 is the size of the bindings array, covering slots 0 through 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, idIndexMap));
    }

    private ChainSwapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatButton) bindings[15], (TextView) bindings[4],
                (AppCompatImageView) bindings[5], (FrameLayout) bindings[0],
                (ImageView) bindings[7], (AppCompatImageView) bindings[3], (ImageView) bindings[9],
                (LinearLayout) bindings[16], (LinearLayout) bindings[6],
                (RelativeLayout) bindings[12], (RelativeLayout) bindings[17],
                (TextView) bindings[14], (TextView) bindings[8],
                (TextView) bindings[13], (TextView) bindings[11]);

        this.rootLayout.setTag(null);
        // Slot 1 may be null; only a view that is present is passed to ViewUtils.bind.
        final Object includedView = bindings[1];
        if ((includedView) != (null)) {
            ViewUtils.bind((View) includedView);
        }
        setRootTag(root);
        // invalidateAll runs last, so the first rebind is requested only after the fields are
        // assigned and the root is tagged.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any other pending bits are replaced by 0x2;
            // hasPendingBindings treats any non-zero value as pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; a non-null value that is not a String throws
        // ClassCastException, and any other id returns false.
        if (5 == variableId) {
            // the value is only type-checked; this layout does not use it
            String value = (String) variableValue;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
