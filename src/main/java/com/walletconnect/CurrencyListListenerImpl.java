package com.walletconnect;

import com.pridadex.domains.AppLang;
import com.pridadex.ui.setting.SettingActivity;
import com.pridadex.ui.setting.SettingLanguageActivity;

import java.util.List;

/**
 * Shows the loaded languages on the language list screen (SettingLanguageActivity); the one
 * tapped goes to onSelected (LanguageSelectedHandler).
 */
public final class CurrencyListListenerImpl implements Runnable {
    public final SettingActivity activity;
    public final List<AppLang> languages;
    public final LanguageSelectedHandler onSelected;

    public CurrencyListListenerImpl(SettingActivity activity, List<AppLang> languages, LanguageSelectedHandler onSelected) {
        this.activity = activity;
        this.languages = languages;
        this.onSelected = onSelected;
    }

    @Override
    public void run() {
        SettingLanguageActivity.Launcher.INSTANCE.show(activity, languages, onSelected);
    }
}
