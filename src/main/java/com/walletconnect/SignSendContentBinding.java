/*
 * Resolves every view of the sign-and-send content layout once, at construction, by looking each
 * id up under root and keeping it in a final field. The base LayoutViewsBinding receives the
 * component and root first, so it is set up before any lookup runs.
 */
package com.walletconnect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zendetor.auth.ui.sign.widget.PasswordInputLayout;

/** Binding of ac_fragment_sign_send_content (SignSendContentView). */
public final class SignSendContentBinding extends LayoutViewsBinding {
    public final View btConfirm;
    public final View btSetPaymentPwd;
    public final ImageView ivChainIcon;
    public final ImageView ivFaceId;
    public final PasswordKeyboardView keyBoardView;
    public final ViewGroup llAllContent;
    public final TextView tvRetry;
    public final TextView tvFacePayTip;
    public final TextView tvInputPasswordTitle;
    public final View progressSending;
    public final PasswordInputLayout passwordInputLayout;
    public final TextView tvEnableFacePayTitle;
    public final TextView tvCountDown;
    public final TextView tvAddress;
    public final TextView tvChainName;
    public final TextView tvForgetPassword;
    public final TextView tvPasswordInputError;
    public final TextView tvSignContent;
    public final TextView tvSignTitle;

    /**
     * findViewById searches root and its descendants; an id absent from the inflated layout leaves
     * its field null rather than failing.
     */
    public SignSendContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Fields typed View or ViewGroup accept any widget with that id, while typed ones such as
        // TextView fail with ClassCastException if the found view is of another type.
        btConfirm = root.findViewById(R.id.btConfirm);
        btSetPaymentPwd = root.findViewById(R.id.btSetPaymentPwd);
        ivChainIcon = root.findViewById(R.id.ivChainIcon);
        ivFaceId = root.findViewById(R.id.ivFaceId);
        keyBoardView = root.findViewById(R.id.keyBoardView);
        llAllContent = root.findViewById(R.id.llAllContent);
        tvRetry = root.findViewById(R.id.tvRetry);
        tvFacePayTip = root.findViewById(R.id.tvFacePayTip);
        tvInputPasswordTitle = root.findViewById(R.id.tvInputPasswordTitle);
        progressSending = root.findViewById(R.id.progressSending);
        passwordInputLayout = root.findViewById(R.id.passwordInputLayout);
        tvEnableFacePayTitle = root.findViewById(R.id.tvEnableFacePayTitle);
        tvCountDown = root.findViewById(R.id.tvCountDown);
        tvAddress = root.findViewById(R.id.tvAddress);
        tvChainName = root.findViewById(R.id.tvChainName);
        tvForgetPassword = root.findViewById(R.id.tvForgetPassword);
        tvPasswordInputError = root.findViewById(R.id.tvPasswordInputError);
        tvSignContent = root.findViewById(R.id.tvSignContent);
        // Lookups run in field order, but none depends on another, so the order carries no
        // meaning.
        tvSignTitle = root.findViewById(R.id.tvSignTitle);
    }
}
