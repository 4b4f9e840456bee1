/*
 * Base data binding that keeps the views of the sign-setting layout as public final fields. A
 * subclass finds the views and passes them up through the constructor.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of ac_fragment_sign_setting (SignSettingView); SettingBinding maps the views. */
public abstract class SettingBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlSettingBack;
    @NonNull
    public final RelativeLayout rlSettingNormal;
    @NonNull
    public final TextView tvPayMode;

    protected SettingBindingBase(Object component, View root, ImageView ivSetting, RelativeLayout rootLayout,
            RelativeLayout rlSettingBack, RelativeLayout rlSettingNormal, TextView tvPayMode) {
        // The 0 is ViewDataBinding's local field count, so no observable field of this binding can
        // trigger a rebind.
        super(component, root, 0);
        this.ivSetting = ivSetting;
        this.rootLayout = rootLayout;
        this.rlSettingBack = rlSettingBack;
        this.rlSettingNormal = rlSettingNormal;
        this.tvPayMode = tvPayMode;
    }
}
