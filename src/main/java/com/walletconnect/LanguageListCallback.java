/*
 * When the language list loads, this wraps it in a CurrencyListListenerImpl together with a
 * LanguageSelectedHandler for the same settings activity, and runs that on the UI thread.
 */
package com.walletconnect;

import com.blankj.utilcode.util.ThreadUtils;
import com.pridadex.domains.AppLang;
import com.pridadex.ui.setting.SettingActivity;

import java.util.List;

public final class LanguageListCallback implements SettingLanguageLoader.LanguageListListener {
    public final SettingActivity activity;

    public LanguageListCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLanguageListLoaded(List<AppLang> languages) {
        var handler = new LanguageSelectedHandler(activity);
        var listener = new CurrencyListListenerImpl(activity, languages, handler);
        // ThreadUtils.runOnUiThread runs the listener on the main thread.
        ThreadUtils.runOnUiThread(listener);
    }
}
