package com.walletconnect;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.zendetor.auth.ui.sign.widget.ForgotPaymentPwdView;
import com.zendetor.auth.ui.sign.widget.SignSendContentView;
import com.zendetor.auth.ui.sign.widget.SignSendContentViewLoading;
import com.zendetor.auth.ui.sign.widget.SignSettingView;
import com.zendetor.auth.ui.sign.widget.SignSuccessFailedView;

/** Binding of ac_fragment_sign (SignFragment). */
public final class FragmentSignBinding extends LayoutViewsBinding {
    public final View btConfirm;
    public final ForgotPaymentPwdView forgotPwdView;
    public final View llBtConfirmContent;
    public final View rlEnableFaceIdTitle;
    public final ViewGroup rlRoot;
    public final SignSettingView signSettingView;
    public final SignSendContentView signSendContentView;
    public final SignSendContentViewLoading signSendContentViewLoading;
    public final SignSuccessFailedView signSuccessFailedView;

    public FragmentSignBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        btConfirm = root.findViewById(R.id.btConfirm);
        forgotPwdView = root.findViewById(R.id.forgotPwdView);
        llBtConfirmContent = root.findViewById(R.id.llBtConfirmContent);
        rlEnableFaceIdTitle = root.findViewById(R.id.rlEnableFaceIdTitle);
        rlRoot = root.findViewById(R.id.rlRoot);
        signSettingView = root.findViewById(R.id.signSettingView);
        signSendContentView = root.findViewById(R.id.signSendContentView);
        signSendContentViewLoading = root.findViewById(R.id.signSendContentViewLoading);
        signSuccessFailedView = root.findViewById(R.id.signSuccessFailedView);
    }
}
