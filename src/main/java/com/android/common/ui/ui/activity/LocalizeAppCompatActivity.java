/*
 * AppCompat counterpart of the locale-pinning activity. The base context is wrapped with the
 * LocaleManager language, or "en" when that is empty. onCreate and onConfigurationChanged apply
 * the language to the activity and the application, and onCreate then sets getLayoutId() and calls
 * initView. Apart from attachBaseContext, its methods are not final. The status bar colour goes
 * through the overridable applyStatusBarColor, which setContentView calls after each layout
 * change, and BaseAppCompatActivity builds its extra hooks on that call.
 */
package com.android.common.ui.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.UIAppCompatDelegate;
import androidx.appcompat.widget.InflaterDelegate;

import com.walletconnect.ActivityTracker;
import com.walletconnect.LocaleManager;
import com.walletconnect.LocaleUtils;
import com.walletconnect.StatusBarUtils;

public abstract class LocalizeAppCompatActivity extends AppCompatActivity {
    /**
     * Cached AppCompat delegate. It stays null until getDelegate first runs.
     */
    public UIAppCompatDelegate delegate;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleUtils.wrapContext(new LocalizedAppCompatContext(context), TextUtils.isEmpty(LocaleManager.getInstance().getLanguage()) ? "en" : LocaleManager.getInstance().getLanguage()));
    }

    /**
     * This is the default styling; subclasses override it to add to it or replace it, because
     * setContentView calls it after every layout change.
     */
    public void applyStatusBarColor() {
        StatusBarUtils.setColor(this, -3355444);
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // The delegate is created on the first call and reused after that. If the factory returns
        // null, the stock AppCompat delegate is returned instead, and the next call tries the
        // factory again.
        if (this.delegate == null) {
            this.delegate = InflaterDelegate.getInstance().create(this, this);
        }
        AppCompatDelegate appCompatDelegate = this.delegate;
        return appCompatDelegate == null ? super.getDelegate() : appCompatDelegate;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        String language = TextUtils.isEmpty(LocaleManager.getInstance().getLanguage()) ? "en" : LocaleManager.getInstance().getLanguage();
        LocaleUtils.applyLocale(this, language);
        LocaleUtils.applyLocale(getApplicationContext(), language);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        String language = TextUtils.isEmpty(LocaleManager.getInstance().getLanguage()) ? "en" : LocaleManager.getInstance().getLanguage();
        LocaleUtils.applyLocale(this, language);
        LocaleUtils.applyLocale(getApplicationContext(), language);
        // The language is applied before this inflation so the layout's strings resolve in it.
        // BaseAppCompatActivity's own hooks run only after this whole method, including initView,
        // has returned.
        setContentView(getLayoutId());
        initView();
    }

    @Override
    public void onDestroy() {
        ActivityTracker.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        // The status bar is restyled after every layout change, not only the first one.
        applyStatusBarColor();
    }
}
