package com.walletconnect;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of ac_fragment_sign_setting (SignSettingView). */
public final class SignSettingBinding extends LayoutViewsBinding {
    public final View ivSetting;
    public final View ivSettingBack;
    public final View ivFaceId;
    public final TextView tvPayMode;

    public SignSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivSetting = root.findViewById(R.id.ivSetting);
        ivSettingBack = root.findViewById(R.id.ivSettingBack);
        ivFaceId = root.findViewById(R.id.ivFaceId);
        tvPayMode = root.findViewById(R.id.tvPayMode);
    }
}
