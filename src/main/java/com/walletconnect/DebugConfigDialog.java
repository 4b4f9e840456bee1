/*
 * Builds a debug settings dialog that reads the stored server host, scheme, web host and two
 * boolean flags from DebugPrefs and MMKV and shows them as radio and checkbox selections. It then
 * attaches change listeners and click handlers that act on the user's choices. The view binding is
 * built on first use through getBinding. bindViews sets every saved state before it adds any
 * change listener, so restoring the screen does not look like a user edit.
 */
package com.walletconnect;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.meta.avive.R;
import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class DebugConfigDialog extends BaseDialog {
    public static final int MODE_DEFAULT = 0;
    /**
     * Kotlin lazy runs ViewBindingProvider only on the first getValue call and reuses that binding
     * afterwards.
     */
    public final Lazy binding = LazyKt.lazy(new ViewBindingProvider(this));

    public final DialogBinding getBinding() {
        return (DialogBinding) binding.getValue();
    }

    public DebugConfigDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_dbg_config_layout;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getWindow may return null, so the layout change is skipped then; otherwise the dialog
        // spans the full width, wraps its height and is centered.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.gravity = Gravity.CENTER;
            }
        }
    }

    @Override
    public final void bindViews() {
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
        getBinding().editText.requestFocus();
        getBinding().buttonQualityDefault.setOnClickListener(new ClickDispatcher4(this, 0));
        RadioGroup serverHostGroup = getBinding().radioGroupMorale;
        MMKV prefs = DebugPrefs.mmkv;
        String serverHost = DebugPrefs.getServerHost();
        // An empty or missing stored host falls back to the production host string, so the prod
        // button is checked when nothing is stored.
        if (TextUtils.isEmpty(serverHost)) {
            String defaultHost = ApiConfig.baseHost;
            serverHost = "api.service.example";
        }
        // Only the two known hosts map to buttons; any other stored host passes 0, which neither
        // button id matches, so no host button is marked.
        serverHostGroup.check(Intrinsics.areEqual(serverHost, "api.service.example") ? R.id.rb_prod
                : Intrinsics.areEqual(serverHost, "api-dev.service.example") ? R.id.rb_dev : 0);
        RadioGroup schemeGroup = getBinding().radioGroupSendingPriority;
        String scheme = DebugPrefs.getServerScheme();
        if (TextUtils.isEmpty(scheme)) {
            scheme = "https://";
        }
        schemeGroup.check(Intrinsics.areEqual(scheme, "http://") ? R.id.rb_http
                : Intrinsics.areEqual(scheme, "https://") ? R.id.rb_https : 0);
        RadioGroup webHostGroup = getBinding().radioGroupQuality;
        MMKV mmkv = DebugPrefs.mmkv;
        // WEB_HOST is read straight from MMKV; webHost keeps the empty string when the read
        // returns null, so both null and empty reach the default below.
        String webHost = "";
        String storedWebHost = mmkv.getString("WEB_HOST", "");
        if (storedWebHost != null) {
            webHost = storedWebHost;
        }
        if (TextUtils.isEmpty(webHost)) {
            String defaultHost = ApiConfig.baseHost;
            webHost = "m.service.example/";
        }
        webHostGroup.check(Intrinsics.areEqual(webHost, "m.service.example/") ? R.id.rb_web_prod
                : Intrinsics.areEqual(webHost, "web-dev.service.example/") ? R.id.rb_web_dev : 0);
        // Both flags read as false when their keys are absent.
        getBinding().checkBoxDoNotDisturb.setChecked(mmkv.getBoolean("IS_PROXY_ENABLE", false));
        getBinding().checkBoxNoLongerAskAgain.setChecked(mmkv.getBoolean("WEB_VIEW_DEBUG", false));
        // Change listeners are attached only after the check and setChecked calls above, because
        // those calls fire any listener already set; moving these lines earlier would run each
        // listener once as the dialog opens.
        getBinding().radioGroupMorale.setOnCheckedChangeListener(new ServerHostCheckedListener(this));
        getBinding().radioGroupQuality.setOnCheckedChangeListener(new WebHostCheckedListener(this));
        getBinding().radioGroupSendingPriority.setOnCheckedChangeListener(new HttpSchemeListener(this));
        getBinding().checkBoxDoNotDisturb.setOnCheckedChangeListener(new ProxyCheckedListener(this));
        getBinding().checkBoxNoLongerAskAgain.setOnCheckedChangeListener(new WebViewDebugCheckedListener(this));
        getBinding().buttonQualityLow.setOnClickListener(new ClickDispatcher5(this, 0));
        getBinding().buttonSendingHighPriority.setOnClickListener(new ResetHostClickListener());
        View crashLogView = getBinding().buttonSendingEmergencyPriority;
        Intrinsics.checkNotNullExpressionValue(crashLogView, "mBinding.openCrashLog");
        OpenCrashLogAction openCrashLogAction = new OpenCrashLogAction(this, 0);
        Context context = UiUtils.INSTANCE.getAppContext();
        crashLogView.setOnClickListener(new ClickListenerAdapter(openCrashLogAction));
        getBinding().buttonSendingLowPriority.setOnClickListener(new ApplyServerClickListener(this, 0));
        getBinding().nudeButtonSelfWithShadowContainer.setOnClickListener(new ClearServerClickListener(this, 0));
        View view = getBinding().nudeButton;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.clearWebResourceCache");
        ClearWebCacheAction clearWebCacheAction = new ClearWebCacheAction();
        view.setOnClickListener(new ClickListenerAdapter(clearWebCacheAction));
        View walletView = getBinding().buttonSendingDefaultPriority;
        Intrinsics.checkNotNullExpressionValue(walletView, "mBinding.openWallet");
        // The two wallet buttons share OpenWalletAction and differ only in the argument, 0 here
        // and 1 below.
        OpenWalletAction openWalletAction = new OpenWalletAction(0);
        walletView.setOnClickListener(new ClickListenerAdapter(openWalletAction));
        View aaWalletView = getBinding().buttonSendingMedianPriority;
        Intrinsics.checkNotNullExpressionValue(aaWalletView, "mBinding.openAaWallet");
        OpenWalletAction openAaWalletAction = new OpenWalletAction(1);
        aaWalletView.setOnClickListener(new ClickListenerAdapter(openAaWalletAction));
    }

    public static final void showToast(String tip) {
        ToastUtil.show(AppContext.getContext(), 0, tip);
    }
}
