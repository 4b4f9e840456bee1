package com.walletconnect;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
 * [LocaleUtils]
 *
 * The utility class to wrap the context to support custom locale.
 * Set a [Translator] to [translator] to map every locale string before it is used.
 */
public final class LocaleUtils {

    /**
     * Replace this to remap locale strings; toLocale calls it on every conversion. translate must
     * not return null.
     */
    public static Translator translator = new DefaultTranslator();

    public interface Translator {
        /**
         * Maps a locale string to the one that is actually applied.
         */
        String translate(String localeStr);
    }

    public static final class DefaultTranslator implements Translator {
        @Override
        public String translate(String localeStr) {
            return localeStr;
        }
    }

    /**
     * @param context the provided context to wrap
     * @param localeStr the locale string to be used
     * @return A wrapped context to expose custom locale to the system and all libraries
     */
    public static Context wrapContext(final ContextWrapper context, final String localeStr) {
        // A null or empty locale string returns the given context itself, unwrapped.
        if (!TextUtils.isEmpty(localeStr)) {
            final Resources resources = context.getResources();
            final Locale locale = toLocale(localeStr);
            final Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            config.setLocales(new LocaleList(locale));
            return context.createConfigurationContext(config);
        }
        return context;
    }

    /**
     * Method to apply updated locale to a given context
     *
     * @param context to be applied
     * @param localeStr the locale string to be used
     */
    public static void applyLocale(final Context context, final String localeStr) {
        // Does nothing for a null context or a null or empty locale string.
        if (context != null && !TextUtils.isEmpty(localeStr)) {
            final Resources resources = context.getResources();
            final Configuration config = resources.getConfiguration();
            final Locale locale = toLocale(localeStr);
            config.setLocale(locale);
            config.setLocales(new LocaleList(locale));
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    // Accepts "language" or "language-country".
    public static Locale toLocale(final String localeStr) {
        // The translator runs first, so the hyphen check and split see its output, not the
        // caller's string.
        final String translatedStr = translator.translate(localeStr);
        if (translatedStr.contains("-")) {
            // Only the first two hyphen-separated parts are used: "en-US" gives language en and
            // country US.
            final String[] strs = translatedStr.split("-");
            return new Locale(strs[0], strs[1]);
        }
        return new Locale(translatedStr);
    }
}
