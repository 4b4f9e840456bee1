package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of airdrop_task_item: title, description, the collect button and extra rows. */
public final class ItemAirdropTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final TextView getTv;
    @NonNull
    public final LinearLayout otherWrapper;
    @NonNull
    public final TextView titleTv;

    public ItemAirdropTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv, @NonNull TextView getTv,
                                  @NonNull LinearLayout otherWrapper, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.getTv = getTv;
        this.otherWrapper = otherWrapper;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
