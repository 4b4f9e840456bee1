/*
 * View binding for a sheet layout. Its root is a LinearLayout that holds a title, a message inside
 * a scroll view with a maximum height, and an action text. getRoot returns that LinearLayout.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pridadex.ui.widgets.MaxHeightScrollView;

public final class SheetContentBinding implements ViewBinding {

    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaxHeightScrollView scrollView;
    @NonNull
    public final TextView titleView;

    /**
     * The arguments are root, title, message, scroll view, action, in that order. Three of them
     * are TextViews, so the compiler will not catch it if they are swapped.
     */
    public SheetContentBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull MaxHeightScrollView maxHeightScrollView, @NonNull TextView textView3) {
        this.root = linearLayout;
        this.titleView = textView;
        this.messageView = textView2;
        this.scrollView = maxHeightScrollView;
        this.actionView = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
