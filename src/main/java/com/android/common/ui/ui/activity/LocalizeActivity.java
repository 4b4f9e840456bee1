/*
 * Extends the plain platform Activity and pins the language in three places: the base context is
 * wrapped at attach time, the activity and application resources are updated in onCreate, and both
 * are updated again on each configuration change. All six overridden methods are final, so a
 * subclass supplies only getLayoutId and initView. setContentView also sets a fixed status bar
 * colour, and onDestroy removes the activity from ActivityTracker before the platform teardown
 * runs.
 */
package com.android.common.ui.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.InflaterDelegate;

import com.walletconnect.ActivityTracker;
import com.walletconnect.LocaleManager;
import com.walletconnect.LocaleUtils;
import com.walletconnect.StatusBarUtils;

/**
 * Applies the LocaleManager language, or en when it is empty, then inflates getLayoutId() and
 * calls initView in onCreate.
 */
public abstract class LocalizeActivity extends Activity {
    @Override
    public final void attachBaseContext(Context context) {
        // The wrap happens before the activity sees its base context, so resources loaded through
        // that context follow the chosen language from the start.
        super.attachBaseContext(LocaleUtils.wrapContext(new LocalizedAppCompatContext(context), TextUtils.isEmpty(LocaleManager.getInstance().getLanguage()) ? "en" : LocaleManager.getInstance().getLanguage()));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration may carry the device locale, so the language is set again here.
        // Both the activity and the application context are updated, so strings loaded through
        // either one stay in the same language.
        String language = TextUtils.isEmpty(LocaleManager.getInstance().getLanguage()) ? "en" : LocaleManager.getInstance().getLanguage();
        LocaleUtils.applyLocale(this, language);
        LocaleUtils.applyLocale(getApplicationContext(), language);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = TextUtils.isEmpty(LocaleManager.getInstance().getLanguage()) ? "en" : LocaleManager.getInstance().getLanguage();
        LocaleUtils.applyLocale(this, language);
        LocaleUtils.applyLocale(getApplicationContext(), language);
        // The locale is applied before inflation so the layout's text resolves in that language.
        // getLayoutId must return a valid layout resource, and initView runs afterwards so it can
        // find the inflated views.
        setContentView(getLayoutId());
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public final void onDestroy() {
        ActivityTracker.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attributeSet) {
        InflaterDelegate.getInstance().isSupportRtl();
        return super.onCreateView(name, context, attributeSet);
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        // The colour is a fixed constant. It is applied after every setContentView call, so it
        // overwrites any colour set earlier.
        StatusBarUtils.setColor(this, -3355444);
    }
}
