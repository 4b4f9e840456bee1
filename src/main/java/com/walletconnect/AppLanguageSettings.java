package com.walletconnect;

import com.pridadex.domains.AppLang;
import com.tencent.mmkv.MMKV;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app settings store (the chosen UI language under "app_ui_lang") and the language shown when
 * none was chosen.
 */
public final class AppLanguageSettings {
    public static final MMKV store = MMKV.defaultMMKV();

    /**
     * Hands the language the app shows without a choice: the one LocaleManager holds or the
     * device's, among those the app offers, else English.
     */
    public static void defaultLanguage(Function1<AppLang, Unit> callback) {
        String language = LocaleManager.getInstance().getLanguage();
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        for (AppLang lang : SettingLanguageLoader.languages()) {
            if (lang.getLabel().equalsIgnoreCase(language)) {
                callback.invoke(lang);
                return;
            }
        }
        callback.invoke(AppLang.getEnglish());
    }
}
