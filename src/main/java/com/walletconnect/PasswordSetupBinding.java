/*
 * Data-binding holder for a password setup layout: the constructor stores nine views as final
 * fields, and two bindable values, a title string and a WalletAccount, are set through abstract
 * setters that a concrete subclass implements. Callers reach the views directly through the fields
 * and push data through setTitle and setAccount.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PasswordSetupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText confirmEdit;
    @NonNull
    public final EditText hintEdit;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    @Bindable
    public String title;
    @Bindable
    public WalletAccount account;

    public PasswordSetupBinding(Object component,
                                   View root,
                                   AppCompatButton confirmButton,
                                   EditText passwordEdit,
                                   EditText confirmEdit,
                                   EditText hintEdit,
                                   ImageView backImage,
                                   Toolbar toolbar,
                                   TextView errorText,
                                   TextView subtitleText,
                                   TextView footerText) {
        // The third argument is ViewDataBinding's local field count, so one observable field is
        // tracked, unlike the zero used by TokenInfoBinding.
        super(component, root, 1);
        this.confirmButton = confirmButton;
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        this.hintEdit = hintEdit;
        this.backImage = backImage;
        this.toolbar = toolbar;
        this.errorText = errorText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Null is accepted for both values; storing them and rebinding are left to the subclass.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setAccount(@Nullable WalletAccount account);
}
