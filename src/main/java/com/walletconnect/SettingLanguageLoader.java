package com.walletconnect;

import com.pridadex.domains.AppLang;
import com.zendetor.base.LanguageEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages the app's settings offer: the code's language list (LanguageEnum), each as an
 * AppLang with the name it shows and its locale tag ("en", "zh-CN", "ja" ...) as label.
 */
public final class SettingLanguageLoader {

    public interface LanguageListListener {
        void onLanguageListLoaded(List<AppLang> languages);
    }

    public static List<AppLang> languages() {
        List<AppLang> languages = new ArrayList<>();
        for (LanguageEnum language : LanguageEnum.values()) {
            languages.add(new AppLang(language.getValue(), language.getLocale().toLanguageTag()));
        }
        return languages;
    }

    public static void load(LanguageListListener listener) {
        listener.onLanguageListLoaded(languages());
    }
}
