package com.brivotec.ui.activity;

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

import language.LanguageManager;

import lifecycle.ActivityRegistry;

import statusbar.StatusBarUtils;

import util.LocaleUtils;

/**
 * Applies the LanguageManager language, or en when it is empty, then inflates getLayoutId() and
 * calls initView in onCreate.
 */
public abstract class LocalizeActivity extends Activity {
    @Override
    public final void attachBaseContext(Context context) {
        // The base context is wrapped at attach time, so resources resolve in the chosen language
        // from the start.
        super.attachBaseContext(LocaleUtils.wrap(new LocalizedContext(context), TextUtils.isEmpty(LanguageManager.getInstance().getLanguage()) ? "en" : LanguageManager.getInstance().getLanguage()));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        String language = TextUtils.isEmpty(LanguageManager.getInstance().getLanguage()) ? "en" : LanguageManager.getInstance().getLanguage();
        LocaleUtils.setLocale(this, language);
        // Both the activity and the application context are updated, so strings fetched through
        // either one agree.
        LocaleUtils.setLocale(getApplicationContext(), language);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        String language = TextUtils.isEmpty(LanguageManager.getInstance().getLanguage()) ? "en" : LanguageManager.getInstance().getLanguage();
        LocaleUtils.setLocale(this, language);
        LocaleUtils.setLocale(getApplicationContext(), language);
        // The locale is set before inflating so the layout uses the chosen language. initView runs
        // only after the views exist.
        setContentView(getLayoutId());
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public final void onDestroy() {
        ActivityRegistry.unregister(this);
        super.onDestroy();
    }

    @Override
    public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
        InflaterDelegate.getInstance().isSupportRtl();
        return super.onCreateView(str, context, attributeSet);
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        // As an ARGB int, -3355444 is 0xFFCCCCCC.
        StatusBarUtils.setStatusBarColor(this, -3355444);
    }
}
