/*
 * Binds an empty-state layout: the constructor takes its views by index, and each binding pass can
 * load an animated drawable into the icon and copy one string variable into a text view. Pending
 * work is kept as bits in dirtyFlags under the object's lock. setVariable marks 0x1 for the text
 * and invalidateAll marks 0x2 for a full pass. executeBindings takes and clears the bits before it
 * touches any view.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zendetor.gui.R;

public final class GfEmptyViewBindingImpl extends GeneratedBindingBase {

    @NonNull
    public final ImageView icon;
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll then replaces it with
     * 0x2 alone.
     */
    public long dirtyFlags = -1L;
    /**
     * Ids in this map are found by id in the 4-slot array that mapBindings fills. Here the title
     * id goes to slot 3, which the constructor passes on to the base class.
     */
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();
    
    static  {
        idToIndex.put(R.id.tv_no_record_title, 3);
    }
    
    public GfEmptyViewBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The 4 must match the highest slot read below plus one, since the constructor casts slots
        // 0 to 3 by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, ((ViewDataBinding.IncludedLayouts)null), GfEmptyViewBindingImpl.idToIndex));
    }
    
    private GfEmptyViewBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, ((RelativeLayout)array[0]), ((TextView)array[2]), ((TextView)array[3]));
        this.icon = ((ImageView)array[1]);
        this.icon.setTag(null);
        super.failed.setTag(null);
        super.downloading.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting only 0x2 means the next pass reloads the drawable and also resets the text,
            // because the text check uses mask 0x3.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l = 0L;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setVariable that arrives
            // during the view updates sets fresh bits for a later pass, and its change is not
            // lost.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String s = super.mData;
        final long l2 = l & 0x3L;
        // Only invalidateAll sets 0x2, so the drawable loads on the first pass and after explicit
        // invalidation, never on a mere text change.
        if ((l & 0x2L) != 0L) {
            ImageBindingAdapters.loadGif(this.icon, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.pn_gf_empty));
        }
        // With mData null, the text view receives null.
        if (l2 != 0L) {
            TextViewBindingAdapter.setText(super.downloading, s);
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Variable id 11 is the only one accepted; any other id changes nothing and returns false.
        if (11 == n) {
        	super.mData = (String) o;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(11);
            this.requestRebind();
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are bound, so field changes never ask for a rebind.
        return false;
    }
}
