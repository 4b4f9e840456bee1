/*
 * Data binding for a transaction list item that shows a status icon, an amount, a short signature
 * and a formatted block time from one TransInfo. setTransInfo sets dirty bit 4 and invalidateAll
 * sets bit 8; both request a rebind. executeBindings takes and resets the flags under the instance
 * lock and refreshes all four views when either bit is set. mapBindings collects the views into a
 * six-slot array, and the private constructor casts slots 0 to 4 to their widget types.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfo;
import com.zendetor.gui.R;

public final class TransInfoBinding2 extends TransInfoItemBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView3;

    static {
        TransInfoBinding2.sViewsWithIds.put(R.id.textView, 5);
    }

    public TransInfoBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, TransInfoBinding2.sViewsWithIds));
    }

    private TransInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, ((ImageView)views[1]), ((MaterialCardView)views[0]), ((TextView)views[4]), ((TextView)views[2]));
        // Clearing the tags removes the binding markers the layout placed on these views once
        // mapBindings has used them.
        this.imageView.setTag(null);
        this.mboundView3 = (TextView)views[3];
        this.mboundView3.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting before binding means a change that arrives mid-bind sets fresh bits and
            // leads to another pass.
            this.mDirtyFlags = 0L;
        }
        TransInfo transInfo = this.mTransInfo;
        // Mask 12 covers bit 4 (TransInfo) and bit 8 (invalidateAll); e.g. flags 4 give 4 and the
        // views refresh, while flags 0 leave them as they are.
        long changed = dirtyFlags & 12L;
        // A null TransInfo formats block time 0 rather than throwing.
        String s = changed == 0L ? null : FragmentFactoryResolver.formatTimestamp((transInfo == null ? 0L : transInfo.getBlockTime()));
        if(changed != 0L) {
            TransformUtils.bindTokenStatusIcon(this.imageView, transInfo);
            TextViewBindingAdapter.setText(this.mboundView3, s);
            TransformUtils.bindTransAmount(this.titleView, transInfo);
            TransformUtils.bindSignatureShort(this.subtitleView, transInfo);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object object, int type) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Variables 14 and 20 are accepted but not stored, so they never change the views,
        // although the cast still throws for a value that is not an Integer.
        if(14 == variableId || 20 == variableId) {
            Integer integer = (Integer) value;
            return true;
        }
        if(19 != variableId) {
            return false;
        }
        this.setTransInfo(((TransInfo)value));
        return true;
    }

    @Override
    public final void setTransInfo(@Nullable TransInfo transInfo) {
        this.mTransInfo = transInfo;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        // Property id 19 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }
}
