/*
 * Holds the update dialog's root and its four controls. UpgradeBindingFactory builds it through
 * bind with the upgrade_root view, which is cast to LinearLayout. Each control is then looked up
 * by id under that root with findViewById and stored as returned, without a presence check.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meta.avive.R;

/**
 * Binding of dialog_upgrade_layout, the app-update dialog: title, message, the confirm button and
 * the close button.
 */
public final class UpgradeDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView confirmButton;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private UpgradeDialogBinding(LinearLayout rootView, ImageView closeButton, TextView titleView,
                                 TextView messageView, TextView confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns LinearLayout rather than View, so callers can use the root as a layout without a
        // cast.
        return rootView;
    }

    @NonNull
    public static UpgradeDialogBinding bind(@NonNull View rootView) {
        return new UpgradeDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.upgrade_close_button),
                rootView.findViewById(R.id.upgrade_title_view),
                rootView.findViewById(R.id.upgrade_message_view),
                rootView.findViewById(R.id.upgrade_confirm_button));
    }
}
