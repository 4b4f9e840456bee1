/*
 * Abstract data binding that holds a button, an image view, a frame layout and a linear layout
 * from one bound layout, for a subclass to supply.
 */
package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDataBinding extends ViewDataBinding {
    
    @NonNull
    public final AppCompatButton button;
    
    @NonNull
    public final AppCompatImageView imageView;
    
    @NonNull
    public final FrameLayout frameLayout;
    
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Passes 0 to ViewDataBinding as the local field count, so this binding observes no observable
     * fields. The four views are stored exactly as given.
     */
    public LayoutDataBinding(Object bindingComponent, View root, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, FrameLayout frameLayout, LinearLayout linearLayout) {
        super(bindingComponent, root, 0);
        this.button = appCompatButton;
        this.imageView = appCompatImageView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
    }
}
