package com.walletconnect;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * The show/hide eye of a password field.
 */
public final class PasswordViews {

    /**
     * Shows the typed password when it is hidden and hides it when it is shown; the eye is selected
     * while the password shows. The cursor stays at the end.
     */
    public static void togglePasswordVisibility(Fragment fragment, EditText editText, ImageView eye) {
        boolean show = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(show
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        eye.setSelected(show);
        editText.setSelection(editText.getText().length());
    }
}
