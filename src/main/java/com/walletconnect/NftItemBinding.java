/*
 * Data binding for one NFT list item that holds three variables (detail state, view model and NFT
 * info). Each setter stores its value, sets its own dirty bit under the lock, notifies the
 * property and schedules a rebind. executeBindings takes the dirty bits and clears them, then sets
 * icon visibility and name text, and on a full invalidation attaches a throttled click handler to
 * the container. A tap goes through TokenPickCallback to onTokenPicked, which pushes the bound
 * NftInfo into the detail state's nfts value.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.gui.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NftItemBinding extends NftDetailBinding2 implements TokenPickCallback.Listener {
    @Nullable
    public final TokenPickCallback mCallback;
    @NonNull
    public final TextView mboundView2;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    @NonNull
    public final ImageView mboundView1;

    static {
        // Registers ivIcon as binding slot 3 so mapBindings, which is given four slots, can find
        // it by id.
        sViewsWithIds.put(R.id.ivIcon, 3);
    }

    public NftItemBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Views are mapped once and handed on to the superclass constructor.
    private NftItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 3 holds the ivIcon view and slot 0 the root layout, and both go to the superclass
        // constructor.
        super(dataBindingComponent, view, (ImageView) bindings[3], (RelativeLayout) bindings[0]);
        this.mboundView1 = (ImageView) bindings[1];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.container.setTag((Object) null);
        setRootTag(view);
        // The callback is created before invalidateAll so the first binding pass has a handler to
        // attach to the container.
        this.mCallback = new TokenPickCallback(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is set only here. It alone drives the click wiring, and together with bit 2 it
            // drives the icon and name.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 22, 8 and 23 match the ids each setter passes to notifyPropertyChanged. Any other id
        // returns false to say the variable is not bound here.
        if (22 == variableId) {
            setDetailState((NftPagingViewModel) variable);
            return true;
        } else if (8 == variableId) {
            setViewModel((NftSharedState) variable);
            return true;
        } else if (23 != variableId) {
            return false;
        } else {
            setNftInfo((NftInfo) variable);
            return true;
        }
    }

    @Override
    public final void setDetailState(@Nullable NftPagingViewModel nftPagingViewModel) {
        // executeBindings tests no bit 1, so a new detail state changes nothing on screen and is
        // read only at the next click.
        this.detailState = nftPagingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable NftSharedState nftSharedState) {
        this.viewModel = nftSharedState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setNftInfo(@Nullable NftInfo nftInfo) {
        this.nftInfo = nftInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final Unit onTokenPicked(int sourceId) {
        // Both values are read at click time, so the latest ones set are used. With a null detail
        // state the click does nothing.
        NftPagingViewModel nftPagingViewModel = this.detailState;
        NftInfo nftInfo = this.nftInfo;
        if (nftPagingViewModel != null) {
            Intrinsics.checkNotNullParameter(nftInfo, "nft");
            nftPagingViewModel.nfts.setValue(nftInfo);
        }
        return null;
    }

    @Override
    public final void executeBindings() {
        int visibility;
        long dirtyFlags;
        long updatedFlags;
        String name;
        // Taking and zeroing the bits under the lock means a setter called during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NftSharedState nftSharedState = this.viewModel;
        boolean is3d = false;
        // Mask 10 is bits 2 and 8, so this runs after setViewModel or a full invalidation. For
        // example, after setNftInfo alone the flags are 4 and this whole branch is skipped.
        if ((dirtyFlags & 10) != 0) {
            if (nftSharedState != null) {
                // The NFT and name are read from static fields of NftSharedState, and the instance
                // only decides whether they are read. An unset static NFT or name throws before
                // any view is touched.
                NftInfo nftInfo = NftSharedState.nftInfo;
                if (nftInfo != null) {
                    is3d = nftInfo.is3d();
                    name = NftSharedState.nftName;
                    if (name == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("name");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("nftInfo");
                    throw null;
                }
            } else {
                // With no view model, is3d stays false, so the icon is hidden and the name text is
                // cleared.
                name = null;
            }
            if ((dirtyFlags & 10) != 0) {
                if (is3d) {
                    updatedFlags = dirtyFlags | 32;
                } else {
                    updatedFlags = dirtyFlags | 16;
                }
                dirtyFlags = updatedFlags;
            }
            if (!is3d) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
        } else {
            // These defaults are never applied, because the test below fails whenever this branch
            // runs.
            visibility = View.VISIBLE;
            name = null;
        }
        if ((dirtyFlags & 10) != 0) {
            this.mboundView1.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }
        // Only bit 8 reaches this block. Example: after setViewModel alone the flags are 2, so the
        // text and icon update but the click handler is not attached again.
        if ((dirtyFlags & 8) != 0) {
            RelativeLayout relativeLayout = this.container;
            TokenPickCallback clickHandler = this.mCallback;
            Intrinsics.checkNotNullParameter(relativeLayout, "view");
            Intrinsics.checkNotNullParameter(clickHandler, "func");
            ClickExt.throttleClick(relativeLayout, clickHandler.asFunction());
        }
    }
}
