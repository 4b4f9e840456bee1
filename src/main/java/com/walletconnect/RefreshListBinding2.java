/*
 * Abstract view binding for a layout that holds an included sub-binding, a RecyclerView and a
 * SmartRefreshLayout; the constructor only stores these views for subclasses.
 */
package com.walletconnect;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {
   @NonNull
   public final IncludedLayoutBinding includedBinding;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SmartRefreshLayout refreshLayout;

   public RefreshListBinding2(Object bindingComponent, View root, IncludedLayoutBinding includedBinding, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
      // The 1 tells ViewDataBinding to reserve one local observable field slot.
      super(bindingComponent, root, 1);
      this.includedBinding = includedBinding;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }
}
