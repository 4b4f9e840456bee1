/*
 * Reloads the cached settings map from the fetched app settings JSON. ExceptionGuard skips the
 * work when the class or the instance is already marked as crashing, and any throwable goes to the
 * guard instead of propagating.
 */
package com.walletconnect;

import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettingsManager;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AppSettingsLoader {
   public static final AppSettingsLoader INSTANCE = new AppSettingsLoader();
   public static boolean enabled;

   public static final void loadSettings(AppSettingsLoader loader) {
      if (ExceptionGuard.isObjectCrashing(AppSettingsLoader.class)) {
         return;
      }

      try {
         if (ExceptionGuard.isObjectCrashing(loader)) {
            return;
         }

         try {
            AppSettings appSettings = FetchedAppSettingsManager.f(FacebookSdk.c(), false);
            // With no fetched settings, or no JSON string, the cache is left untouched.
            if (appSettings == null) {
               return;
            }

            String rawSettings = appSettings.settingsJson;
            if (rawSettings != null) {
               JSONObject jsonObject;
               try {
                  // The cache is cleared before the JSON is parsed, so malformed JSON leaves it
                  // empty rather than holding the old entries.
                  SettingsCache.entries().clear();
                  jsonObject = new JSONObject(rawSettings);
                  ((SettingsCache.SettingsParser) null).parse(jsonObject);
                  return;
               } catch (JSONException e) {
                  return;
               }
            }
         } catch (Throwable e) {
            ExceptionGuard.handleThrowable(loader, e);
         }
      } catch (Throwable e) {
         ExceptionGuard.handleThrowable(AppSettingsLoader.class, e);
      }
   }

}
