/*
 * Abstract data-binding base that keeps final references to a button, an image view and a text
 * view. The constructor passes zero to ViewDataBinding as the count of observed local fields, so
 * no field changes are tracked.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ItemButtonBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    public ItemButtonBinding(Object component, View view, AppCompatButton button, ImageView icon, TextView label) {
        super(component, view, 0);
        this.button = button;
        this.icon = icon;
        this.label = label;
    }
}
