/*
 * Data-binding base for a transaction list item: it holds the item's image, card, title and
 * subtitle views plus the bound TransInfo, and subclasses implement setTransInfo to take in a new
 * value.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfo;

// 交易信息条目的数据绑定类，用于与布局文件进行交互。
public abstract class TransInfoItemBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public TransInfo mTransInfo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public TransInfoItemBinding2(Object _bindingComponent, View _root,
      ImageView imageView, MaterialCardView cardView, TextView subtitleView, TextView titleView) {
    // The 0 passed to ViewDataBinding is its local field count, so this binding observes no
    // observable fields of its own.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.cardView = cardView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setTransInfo(@Nullable TransInfo transInfo);
}
