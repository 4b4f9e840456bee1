/*
 * Binds the restore-master-password screen's views once, at construction. These are the title,
 * subtitle, tips and error texts, a close icon, the password field with its show/hide toggle, the
 * confirm and loading views, and the cancel and next buttons.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/** Binding of ac_fragment_restore_masterpwd (RestoreMasterPwdFragment). */
public final class FragmentRestorePwdBinding extends LayoutViewsBinding {
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvTips;
    public final TextView tvError;
    public final ImageView ivClose;
    public final EditText etPassword;
    public final AppCompatImageView ivPwd1ShowHide;
    /**
     * confirmView and loadingView are plain Views, so only View methods such as setVisibility
     * apply to them without a cast.
     */
    public final View confirmView;
    public final View loadingView;
    public final Button btnCancel;
    public final Button btnNext;

    /**
     * Each lookup searches the whole tree under root and takes the first match, so these ids must
     * be unique in the layout.
     */
    public FragmentRestorePwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvSubtitle = root.findViewById(R.id.tvSubtitle);
        tvTips = root.findViewById(R.id.tvTips);
        tvError = root.findViewById(R.id.tvError);
        ivClose = root.findViewById(R.id.ivClose);
        etPassword = root.findViewById(R.id.etPassword);
        ivPwd1ShowHide = root.findViewById(R.id.ivPwd1ShowHide);
        confirmView = root.findViewById(R.id.confirmView);
        loadingView = root.findViewById(R.id.loadingView);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnNext = root.findViewById(R.id.btnNext);
    }
}
