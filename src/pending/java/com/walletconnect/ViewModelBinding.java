/*
 * Binds a ToggleViewModel to a layout with a switch image. The constructor maps the views,
 * attaches an included layout if present and queues a full rebind. A tap on the switch goes
 * through onItemClick, which flips the model's visibleState and copies the new value into
 * loadingStatus. That change reaches onFieldChange, sets dirty bit 1 and requests a rebind, and
 * executeBindings then picks the on or off drawable. setViewModel sets bit 2, and only a full
 * rebind with bit 4 attaches the click listener.
 */
package com.walletconnect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.gui.R;

public final class ViewModelBinding extends ViewModelBindingBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: viewModel.visibleState changed, bit 1: viewModel set, bit 2: full rebind
    public long mDirtyFlags = -1L;
    @Nullable
    public final PositionClickListener clickListener;

    static {
        // Only indices 3 to 6 are listed; slots 0 to 2 (root, switch image, included layout) are
        // filled by mapBindings without this map.
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.rlTestItem, 6);
    }

    public ViewModelBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots, matching the highest index 6 plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ViewModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot indices, so changing a view's slot here must be matched in
        // sViewsWithIds.
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (ImageView) bindings[1],
                (RecyclerView) bindings[5], (RelativeLayout) bindings[6], (NestedScrollView) bindings[4]);
        ivSwitch.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // The included layout may be absent from the array, and it is bound only when present.
        Object included = bindings[2];
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        setRootTag(root);
        // Created before invalidateAll so the first binding pass, which sees bit 4, can attach it
        // to the switch.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // A tap before any view model is set does nothing.
        ToggleViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            ObservableBoolean visibleState = viewModel.visibleState;
            // Flips the state, for example false to true; the set notifies the registered
            // listener, which drives onFieldChange and a redraw of the switch.
            visibleState.set(!visibleState.get());
            // Read back after the set so loadingStatus receives the new value, true in the example
            // above.
            Boolean checked = viewModel.visibleState.get();
            viewModel.loadingStatus.setValue(checked);
        }
    }

    @Override
    public final void setViewModel(@Nullable ToggleViewModel viewModel) {
        // Stored before the flags are raised, so the pass requested below already reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies observers under id 22, the same id setVariable accepts for the view model.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // them again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ToggleViewModel viewModel = this.mViewModel;
        ObservableBoolean viewModelVisibleState = null;
        Drawable switchDrawable = null;
        // Mask 7 matches any of the three bits, so a state change, a new model or a full rebind
        // all recompute the drawable.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelVisibleState = viewModel.visibleState;
            }
            boolean checked = false;
            // Registers a listener on the current visibleState as local field 0; with no view
            // model the registration gets null, so no state is observed.
            updateRegistration(0, viewModelVisibleState);
            if (viewModelVisibleState != null) {
                checked = viewModelVisibleState.get();
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (checked) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            Context context;
            int switchDrawableId;
            // With no view model or state, checked stays false and the off drawable is shown.
            if (checked) {
                context = ivSwitch.getContext();
                switchDrawableId = R.drawable.pn_ic_switch_on;
            } else {
                context = ivSwitch.getContext();
                switchDrawableId = R.drawable.pn_ic_switch_off;
            }
            switchDrawable = AppCompatResources.getDrawable(context, switchDrawableId);
        }
        // Only a full rebind attaches the listener, so setting a new view model does not reattach
        // it.
        if ((dirtyFlags & 4L) != 0L) {
            ivSwitch.setOnClickListener(clickListener);
        }
        // Applies the drawable chosen above under the same mask, keeping the image in step with
        // the state.
        if ((dirtyFlags & 7L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(ivSwitch, switchDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the visibleState registered in executeBindings, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelVisibleState((ObservableBoolean) object, fieldId);
    }

    private boolean onChangeViewModelVisibleState(ObservableBoolean viewModelVisibleState, int fieldId) {
        boolean rebind = false;
        // ObservableBoolean.set reports its change with field id 0; any other id leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                rebind = true;
            }
        }
        return rebind;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 22 is the view model; the cast throws if a different type is passed under this id.
        if (22 == variableId) {
            setViewModel((ToggleViewModel) variable);
            variableSet = true;
        } else {
            // Other ids return false so the caller knows this binding did not take the variable.
            variableSet = false;
        }
        return variableSet;
    }
}
