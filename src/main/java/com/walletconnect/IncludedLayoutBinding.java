package com.walletconnect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base of the empty-list view's binding (pn_view_no_record): its root and title, set through setTitle. */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView tvNoRecordTitle;
    @Bindable
    @Nullable
    public String title;

    protected IncludedLayoutBinding(Object bindingComponent, View view, RelativeLayout root, TextView tvNoRecordTitle) {
        super(bindingComponent, view, 0);
        this.root = root;
        this.tvNoRecordTitle = tvNoRecordTitle;
    }

    public abstract void setTitle(@Nullable String title);

    /** The binding of an inflated pn_view_no_record (as an including layout binds it). */
    public static IncludedLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
