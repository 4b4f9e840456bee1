/*
 * Data-binding class for a QR code dialog layout. mapBindings fills a 13-slot view array from
 * sViewsWithIds, and the constructor casts ten of those slots to the views the base binding
 * expects. It also binds an included header found in slot 1 and then invalidates. The layout
 * observes no fields and accepts only variable id 5, without storing it, so executeBindings merely
 * clears the dirty flags.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zendetor.gui.R;

public final class QrCodeBinding2 extends WalletConnectQrBinding {
    /**
     * Maps view ids to slots 2 to 12; slots 0 and 1 are read in the constructor as the root layout
     * and an included header.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, every bit set, so a new binding reports pending bindings until executed;
     * invalidateAll later uses 2.
     */
    public long mDirtyFlags = -1;


    static {
        sViewsWithIds.put(R.id.rlTitle, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.rlWcTitle, 4);
        sViewsWithIds.put(R.id.btQR, 5);
        sViewsWithIds.put(R.id.desk, 6);
        sViewsWithIds.put(R.id.llQR, 7);
        sViewsWithIds.put(R.id.ivQr, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.rlPointContainer, 10);
        sViewsWithIds.put(R.id.ivPoint1, 11);
        sViewsWithIds.put(R.id.ivPoint2, 12);
    }

    public QrCodeBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private QrCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the FrameLayout root; slots 2 (rlTitle) and 4 (rlWcTitle) are mapped but not
        // passed on.
        super(bindingComponent, root
                , (MaterialCardView) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (MaterialCardView) bindings[6]
                , (FrameLayout) bindings[0]
                , (ShapeableImageView) bindings[11]
                , (ShapeableImageView) bindings[12]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[10]
                , (ViewPager) bindings[9]);
        // Clears the tag that located this view during mapping once mapping is done.
        this.rootLayout.setTag(null);
        Object header = bindings[1];
        // Slot 1 can be null when no header view exists; when present, it is bound but the
        // resulting binding is not kept.
        if (header != null) {
            DialogHeaderBinding.bind((View) header);
        }
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size: the root, the header and the eleven id-mapped views.
        return ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is accepted and read as a String but discarded; any other id returns false.
        if (5 == variableId) {
            String title = (String) variable;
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
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
