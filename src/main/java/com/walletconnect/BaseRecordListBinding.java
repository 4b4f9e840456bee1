/*
 * Holds the views of a pull-to-refresh list that can switch to an included empty-state layout;
 * subclasses supply the root and the three children.
 */
package com.walletconnect;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Base of a refreshable list with an empty view (RecordListBinding: the wallet's NFT and activity tabs). */
public abstract class BaseRecordListBinding extends ViewDataBinding {
    /**
     * Nested binding of the empty-state layout.
     */
    @NonNull
    public final IncludedLayoutBinding noRecordLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    protected BaseRecordListBinding(Object bindingComponent, View root, IncludedLayoutBinding noRecordLayout,
                                    RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
        // The 1 is the count of local observable fields that ViewDataBinding tracks for this
        // binding.
        super(bindingComponent, root, 1);
        this.noRecordLayout = noRecordLayout;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }
}
