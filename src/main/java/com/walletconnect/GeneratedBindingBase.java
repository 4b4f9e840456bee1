package com.walletconnect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of pn_view_center_no_record's binding (GfEmptyViewBindingImpl): the empty view's two texts
 * and the tips text (variable noRecordsTips) shown in the second.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView failed;
    @NonNull
    public final TextView downloading;
    @Bindable
    @Nullable
    public String mData;

    protected GeneratedBindingBase(Object bindingComponent, View root, RelativeLayout container,
                                   TextView failed, TextView downloading) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.failed = failed;
        this.downloading = downloading;
    }
}
