/*
 * Data-binding class for an import-wallet layout that resolves its views into a nine-slot array
 * and passes them to the superclass constructor. VIEW_IDS maps view IDs to slots 2 through 8; slot
 * 0 is the root container and slot 1 an included layout bound through IncludedLayoutBinding.
 * Dirty-flag handling follows the ViewDataBinding contract: invalidateAll marks bindings dirty and
 * requests a rebind, and executeBindings clears the flags without writing any view values.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;
import com.zendetor.gui.view.customview.ShapeRelativeLayout;
import com.zendetor.gui.view.customview.ShapeTextView;

public final class ImportWalletBinding extends PnFragmentExportPrivateKeyBinding {

    /**
     * Keys are view IDs and values are indices into the array filled by mapBindings; for example,
     * the view with ID tvAddress lands in bindings[6].
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.ivChainIcon, 2);
        VIEW_IDS.put(R.id.tvWalletName, 3);
        VIEW_IDS.put(R.id.close, 4);
        VIEW_IDS.put(R.id.rlAddress, 5);
        VIEW_IDS.put(R.id.tvAddress, 6);
        VIEW_IDS.put(R.id.rlImportWallet, 7);
        VIEW_IDS.put(R.id.tvPrivateKey, 8);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public ImportWalletBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The value 9 is the size of the bindings array, which covers indices 0 through 8 used by
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private ImportWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[4],
                (FrameLayout) bindings[0],
                (ImageView) bindings[2],
                (ShapeRelativeLayout) bindings[5],
                (ShapeRelativeLayout) bindings[7],
                (ShapeTextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[3]);
        this.container.setTag(null);
        Object includedView = bindings[1];
        // Slot 1 can be null when the included layout is absent, so it is bound only if present.
        if (includedView != null) {
            IncludedLayoutBinding.bind((View) includedView);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether -1 or 2 from invalidateAll, counts as pending until
            // executeBindings resets it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable ID 5; for any other ID it returns false so the caller
        // knows the variable was not handled. A non-String value for ID 5 fails the cast.
        boolean variableSet066 = true;
        if (5 == variableId) {
            String value = (String) variable;
        }
        else {
            variableSet066 = false;
        }
        return variableSet066;
    }
}
