/*
 * Abstract data binding for a transaction detail row, holding the icon, title and subtitle views
 * plus two bindable variables that subclasses set through the abstract setters.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

public abstract class TransactionDetailBinding extends ViewDataBinding {

    public final static int dirtyFlags = 0;
    @NonNull
    public final ImageView icon;
    @Bindable
    public TransInfoEvm transInfo;
    @Bindable
    public TransInfoViewModel viewModel;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public TransactionDetailBinding(Object nullArgument, View view, ImageView imageView, TextView textView, TextView textView2) {
        // The 0 tells ViewDataBinding that no observable fields are tracked locally.
        super(nullArgument, view, 0);
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    public abstract void setTransInfo(@Nullable TransInfoEvm transInfoEvm);

    public abstract void setViewModel(@Nullable TransInfoViewModel transInfoViewModel);

}
