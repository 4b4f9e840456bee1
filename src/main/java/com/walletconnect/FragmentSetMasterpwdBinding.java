/*
 * Binds the set-master-password screen's views once, at construction. These are the title and
 * tips, the close, back and completed-close icons, and five state layouts (set password, progress,
 * hint, completed, error). They also include the password and confirm fields with one show/hide
 * toggle and their error texts, the forgot-password link, and the next, complete and finish
 * buttons.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/** Binding of ac_fragment_set_masterpwd (SetMasterPwdFragment). */
public final class FragmentSetMasterpwdBinding extends LayoutViewsBinding {
    public final TextView tvTitle;
    public final TextView tvTips;
    public final ImageView ivClose;
    public final ImageView ivBack;
    public final ImageView ivCompletedClose;
    /**
     * The five layout fields are plain Views; only View methods such as setVisibility apply to
     * them without a cast.
     */
    public final View layoutSetPassword;
    public final View layoutProgress;
    public final View layoutHint;
    public final View layoutCompleted;
    public final View layoutError;
    public final EditText etPassword;
    public final EditText etConfirmPassword;
    /**
     * Only one show/hide toggle is bound, although there are two password fields, etPassword and
     * etConfirmPassword.
     */
    public final AppCompatImageView ivPwd1ShowHide;
    public final TextView tvPasswordError;
    public final TextView tvConfirmPasswordError;
    public final TextView tvForgetPassword;
    public final Button btnNext;
    public final Button btnComplete;
    public final Button btnFinish;

    /**
     * All fields are final and set only here, each by findViewById under root; any id the inflated
     * layout lacks leaves its field null.
     */
    public FragmentSetMasterpwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvTips = root.findViewById(R.id.tvTips);
        ivClose = root.findViewById(R.id.ivClose);
        ivBack = root.findViewById(R.id.ivBack);
        ivCompletedClose = root.findViewById(R.id.ivCompletedClose);
        layoutSetPassword = root.findViewById(R.id.layoutSetPassword);
        layoutProgress = root.findViewById(R.id.layoutProgress);
        layoutHint = root.findViewById(R.id.layoutHint);
        layoutCompleted = root.findViewById(R.id.layoutCompleted);
        layoutError = root.findViewById(R.id.layoutError);
        etPassword = root.findViewById(R.id.etPassword);
        etConfirmPassword = root.findViewById(R.id.etConfirmPassword);
        ivPwd1ShowHide = root.findViewById(R.id.ivPwd1ShowHide);
        tvPasswordError = root.findViewById(R.id.tvPasswordError);
        tvConfirmPasswordError = root.findViewById(R.id.tvConfirmPasswordError);
        tvForgetPassword = root.findViewById(R.id.tvForgetPassword);
        btnNext = root.findViewById(R.id.btnNext);
        btnComplete = root.findViewById(R.id.btnComplete);
        btnFinish = root.findViewById(R.id.btnFinish);
    }
}
