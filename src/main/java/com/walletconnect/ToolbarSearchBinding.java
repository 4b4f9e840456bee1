/*
 * Holds typed, final references to the views of a toolbar search layout on top of the data binding
 * base class, so subclasses set every view once at construction.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarSearchBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final EditText primaryInput;

    @NonNull
    public final EditText secondaryInput;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    public ToolbarSearchBinding(Object dataBindingComponent, View root, AppCompatButton actionButton, EditText primaryInput, EditText secondaryInput, AppCompatImageView clearButton, ImageView icon, RelativeLayout container, Toolbar toolbar, TextView titleText) {
        // The 0 is the base class's count of local observable fields, so this binding tracks no
        // observable fields of its own.
        super(dataBindingComponent, root, 0);
        this.actionButton = actionButton;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.clearButton = clearButton;
        this.icon = icon;
        this.container = container;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
