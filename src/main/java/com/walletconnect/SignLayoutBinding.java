/*
 * Holds final references to the sign screen's views: the close button, forgotten-password view,
 * loading container and Lottie animation, root layout, settings view, and the send-content,
 * send-content-loading and success/failed views. A subclass passes them all into the one
 * constructor, which stores each as given.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zendetor.auth.ui.sign.widget.ForgotPaymentPwdView;
import com.zendetor.auth.ui.sign.widget.SignSendContentView;
import com.zendetor.auth.ui.sign.widget.SignSendContentViewLoading;
import com.zendetor.auth.ui.sign.widget.SignSettingView;
import com.zendetor.auth.ui.sign.widget.SignSuccessFailedView;

/** Binding of ac_fragment_sign (SignFragment); SignLayoutBindingImpl maps the views. */
public abstract class SignLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final ForgotPaymentPwdView forgotPwd;
    @NonNull
    public final LinearLayout llAllContentExpLoading;
    @NonNull
    public final LottieAnimationView lottieLoading;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final SignSettingView rlSetting;
    @NonNull
    public final SignSendContentView signSendContentView;
    @NonNull
    public final SignSendContentViewLoading signSendContentViewLoading;
    @NonNull
    public final SignSuccessFailedView signSuccessFailedView;

    protected SignLayoutBinding(Object component, View root, AppCompatImageView close, ForgotPaymentPwdView forgotPwd,
            LinearLayout llAllContentExpLoading, LottieAnimationView lottieLoading, RelativeLayout rootLayout,
            SignSettingView rlSetting, SignSendContentView signSendContentView,
            SignSendContentViewLoading signSendContentViewLoading, SignSuccessFailedView signSuccessFailedView) {
        // The 0 is the number of observable local fields passed to ViewDataBinding, so this
        // binding watches none.
        super(component, root, 0);
        this.close = close;
        this.forgotPwd = forgotPwd;
        this.llAllContentExpLoading = llAllContentExpLoading;
        this.lottieLoading = lottieLoading;
        this.rootLayout = rootLayout;
        this.rlSetting = rlSetting;
        this.signSendContentView = signSendContentView;
        this.signSendContentViewLoading = signSendContentViewLoading;
        this.signSuccessFailedView = signSuccessFailedView;
    }
}
