/*
 * Holds the views of a transaction info screen and the TransInfo record bound to them: root
 * layout, toolbar, title text, amount text and query row. A subclass must implement setTransInfo
 * to supply the bindable record that the layout reads.
 */
package com.walletconnect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.table.TransInfo;

public abstract class TransInfoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bindable record read by the layout's expressions; it stays null until something assigns it.
     */
    @Bindable
    public TransInfo transInfo;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvUiamount;
    @NonNull
    public final RelativeLayout rlQuery;

    public TransInfoBinding(Object bindingComponent, View view, RelativeLayout rootLayout, Toolbar toolbar,
            TextView titleText, TextView tvUiamount, RelativeLayout rlQuery) {
        // The 0 is ViewDataBinding's count of observable local fields, so this binding tracks no
        // observed fields of its own.
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.tvUiamount = tvUiamount;
        this.rlQuery = rlQuery;
    }

    public abstract void setTransInfo(@Nullable TransInfo transInfo);
}
