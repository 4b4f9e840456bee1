/*
 * Connects the deep browser fragment layout to its binding fields. mapBindings collects the
 * layout's views into a 24-slot array using the static tables, and the private constructor casts
 * each slot into a superclass field. The layout has no bound expressions, so the binding work is
 * keeping the included no-record layout in step. Invalidation, pending checks, lifecycle owner and
 * execution are each forwarded to noRecord, and mDirtyFlags tracks this binding's own state under
 * a lock.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.R;
import com.zendetor.gui.view.BlockiesIdenticon;
import com.zendetor.gui.view.PnWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PnFragmentDeepBrowserBinding extends FragmentDeepBrowserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 24 slots. Slot 0 is the root, slot 1 is the container that includes
        // pn_view_no_record_center, whose binding goes in slot 2, and slots 3 to 23 are the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"pn_view_no_record_center"},
            new int[] {2},
            new int[] {R.layout.pn_view_no_record_center});
        // Maps each view id to its slot in the bindings array. The constructor's casts rely on
        // these indices, so changing one means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.llTitleSearch, 6);
        sViewsWithIds.put(R.id.llHost, 7);
        sViewsWithIds.put(R.id.ivFavicon, 8);
        sViewsWithIds.put(R.id.tvHost, 9);
        sViewsWithIds.put(R.id.iv_icon, 10);
        sViewsWithIds.put(R.id.chain_name, 11);
        sViewsWithIds.put(R.id.ivAddressIcon, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.llSearch, 16);
        sViewsWithIds.put(R.id.mcvSearch, 17);
        sViewsWithIds.put(R.id.icon, 18);
        sViewsWithIds.put(R.id.rlLine, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.btReturnToHomePage, 21);
        sViewsWithIds.put(R.id.smartRefresh, 22);
        sViewsWithIds.put(R.id.browser, 23);
    }

    public PnFragmentDeepBrowserBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings takes the total slot count and both tables, and returns the filled array
        // that is passed to the private constructor.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 24, sIncludes, sViewsWithIds));
    }
    private PnFragmentDeepBrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[4]
            , (PnWebView) bindings[23]
            , (AppCompatButton) bindings[21]
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[5]
            , (PnViewNoRecordCenterBinding) bindings[2]
            , (BlockiesIdenticon) bindings[12]
            , (ImageView) bindings[8]
            , (AppCompatImageView) bindings[10]
            , (LinearLayout) bindings[7]
            , (CoordinatorLayout) bindings[16]
            , (LinearLayout) bindings[6]
            , (MaterialCardView) bindings[17]
            , (ProgressBar) bindings[15]
            , (RecyclerView) bindings[20]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[19]
            , (SmartRefreshLayout) bindings[22]
            , (Toolbar) bindings[3]
            , (TextView) bindings[9]
            );
        // Marks noRecord as contained in this binding, so that it is bound as part of this one.
        setContainedBinding(this.noRecord);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.noRecordContainer.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits, leaving only the invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so the next pass rebinds it too.
        noRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock that writers use. The included binding is
            // asked only after that lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        noRecord.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, the included noRecord binding, is the only observed field. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoRecord((PnViewNoRecordCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoRecord(PnViewNoRecordCenterBinding noRecord, int fieldId) {
        // 0 is the id for "all fields"
        if (fieldId == 0) {
            synchronized(this) {
                    // OR sets bit 0 without clearing a pending invalidate-all bit, and returning
                    // true reports that a change occurred.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the included binding runs, so a change that arrives during
            // its execution sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noRecord);
    }
    // bit 0: included layout changed, bit 1: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
