package com.walletconnect;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.meta.avive.R;
import com.tencent.mmkv.MMKV;

public final class DebugConfigDialog extends BaseDialog {
    public static final int MODE_DEFAULT = 0;
    /**
     * The binding is built on the first getBinding() call.
     */
    public final SynchronizedLazy binding = LazyKt.lazy(new ViewBindingProvider(this));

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
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            window.setLayout(-1, -2);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.gravity = Gravity.CENTER;
            }
        }
    }

    @Override
    public final void bindViews() {
        // The dialog closes only through its buttons, not by tapping outside.
        setCanceledOnTouchOutside(false);
        getBinding().focusView.requestFocus();
        getBinding().btnClose.setOnClickListener(new ClickDispatcher4(this, 0));
        RadioGroup serverHostGroup = getBinding().rgServerHost;
        MMKV prefs = DebugPrefs.mmkv;
        String serverHost = DebugPrefs.getServerHost();
        // With nothing stored, the prod host counts as current, so the prod button starts checked.
        if (TextUtils.isEmpty(serverHost)) {
            String defaultHost = ApiConfig.baseHost;
            serverHost = "api.service.example";
        }
        // A host matching neither option passes id 0, and no button is checked.
        serverHostGroup.check(Intrinsics.areEqual(serverHost, "api.service.example") ? R.id.rb_prod
                : Intrinsics.areEqual(serverHost, "api-dev.service.example") ? R.id.rb_dev : 0);
        RadioGroup schemeGroup = getBinding().rgScheme;
        String scheme = DebugPrefs.getServerScheme();
        if (TextUtils.isEmpty(scheme)) {
            // With no stored scheme, https is shown as selected.
            scheme = "https://";
        }
        schemeGroup.check(Intrinsics.areEqual(scheme, "http://") ? R.id.rb_http
                : Intrinsics.areEqual(scheme, "https://") ? R.id.rb_https : 0);
        RadioGroup webHostGroup = getBinding().rgWebHost;
        MMKV mmkv = DebugPrefs.mmkv;
        String webHost = "";
        // A null stored value leaves webHost as "", which then falls back to the prod web host.
        String storedWebHost = mmkv.getString("WEB_HOST", "");
        if (storedWebHost != null) {
            webHost = storedWebHost;
        }
        if (TextUtils.isEmpty(webHost)) {
            String defaultHost = ApiConfig.baseHost;
            webHost = "m.service.example/";
        }
        // Any other stored web host leaves no web button checked.
        webHostGroup.check(Intrinsics.areEqual(webHost, "m.service.example/") ? R.id.rb_web_prod
                : Intrinsics.areEqual(webHost, "web-dev.service.example/") ? R.id.rb_web_dev : 0);
        // Both switches default to off when their key has never been stored.
        getBinding().cbProxy.setChecked(mmkv.getBoolean("IS_PROXY_ENABLE", false));
        getBinding().cbWebViewDebug.setChecked(mmkv.getBoolean("WEB_VIEW_DEBUG", false));
        // The listeners are attached only after the initial check() and setChecked() calls, so
        // restoring saved state here does not fire them.
        getBinding().rgServerHost.setOnCheckedChangeListener(new ServerHostCheckedListener(this));
        getBinding().rgWebHost.setOnCheckedChangeListener(new WebHostCheckedListener(this));
        getBinding().rgScheme.setOnCheckedChangeListener(new SchemeCheckedListener(this));
        getBinding().cbProxy.setOnCheckedChangeListener(new ProxyCheckedListener(this));
        getBinding().cbWebViewDebug.setOnCheckedChangeListener(new WebViewDebugCheckedListener(this));
        getBinding().btnSave.setOnClickListener(new ClickDispatcher5(this, 0));
        getBinding().btnResetHost.setOnClickListener(new ResetHostClickListener());
        View crashLogView = getBinding().openCrashLog;
        // This throws if the layout has no openCrashLog view.
        Intrinsics.checkNotNullExpressionValue(crashLogView, "mBinding.openCrashLog");
        OpenCrashLogAction openCrashLogAction = new OpenCrashLogAction(this, 0);
        Context context = ToastUtils2.appContext;
        crashLogView.setOnClickListener(new ToastUtils2.ClickListenerAdapter(openCrashLogAction));
        getBinding().btnApplyServer.setOnClickListener(new ApplyServerClickListener(this, 0));
        getBinding().btnClearServer.setOnClickListener(new ClearServerClickListener(this, 0));
        View view = getBinding().clearWebResourceCache;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.clearWebResourceCache");
        ClearWebCacheAction clearWebCacheAction = new ClearWebCacheAction();
        view.setOnClickListener(new ToastUtils2.ClickListenerAdapter(clearWebCacheAction));
        View walletView = getBinding().openWallet;
        Intrinsics.checkNotNullExpressionValue(walletView, "mBinding.openWallet");
        OpenWalletAction openWalletAction = new OpenWalletAction();
        walletView.setOnClickListener(new ToastUtils2.ClickListenerAdapter(openWalletAction));
        View aaWalletView = getBinding().openAaWallet;
        Intrinsics.checkNotNullExpressionValue(aaWalletView, "mBinding.openAaWallet");
        OpenWalletAction openAaWalletAction = new OpenWalletAction();
        aaWalletView.setOnClickListener(new ToastUtils2.ClickListenerAdapter(openAaWalletAction));
    }

    public static final void showToast(String tip) {
        ToastHelper.show(AppGlobals.getContext(), 0, tip);
    }
}
