/*
 * Data-binding base for a screen holding a search field, a close icon, a toolbar, a content
 * wrapper, a pull-to-refresh layout around a RecyclerView and an included loading layout; concrete
 * subclasses provide the binding logic.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Held as a nested binding of the included layout, not as a plain view.
   */
  @NonNull
  public final IncludedLayoutBinding loadingView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout contentWrapper;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public RefreshListBinding(Object _bindingComponent, View _root,
      AppCompatEditText searchInput, IncludedLayoutBinding loadingView, ImageView closeIcon,
      RecyclerView recyclerView, RelativeLayout contentWrapper, SmartRefreshLayout refreshLayout,
      Toolbar toolbar) {
    // The third argument is the number of observable local fields ViewDataBinding tracks for this
    // layout, here one.
    super(_bindingComponent, _root, 1);
    this.searchInput = searchInput;
    this.loadingView = loadingView;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
    this.contentWrapper = contentWrapper;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
