/*
 * Decides per activity whether to use an RTL-aware AppCompat delegate or the default one. The
 * decision depends on whether the current language is in a configured set. The state lives in one
 * lazily created shared instance, and the nested Builder only configures that shared instance.
 * Languages and the factory should be registered before create is called, because create reads
 * them on every call.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.UIAppCompatDelegate;

import com.walletconnect.LocaleManager;

import java.util.HashSet;
import java.util.Set;

public class InflaterDelegate {
    public static final String ARAB_LANG = "ar";
    protected final Set<String> mRtlLanguages = new HashSet<>();
    protected RtlDelegateFactory mRtlDelegateFactory;
    protected String mCurrentLanguage = "";
    private static InflaterDelegate sInstance;

    public static InflaterDelegate getInstance() {
        if (sInstance == null) {
            synchronized (InflaterDelegate.class) {
                if (sInstance == null) {
                    sInstance = new InflaterDelegate();

                }
            }
        }
        return sInstance;
    }

    public InflaterDelegate addRtlLanguage(String language) {
        if (language != null && !mRtlLanguages.contains(language)) {
            mRtlLanguages.add(language);
        }
        return this;
    }

    public UIAppCompatDelegate create(Activity activity, AppCompatCallback callback) {
        UIAppCompatDelegate uiAppCompatDelegate = null;
        // A delegate from the factory is used only when the language is RTL and a factory is set.
        // If either check fails, or the factory returns null, the code falls back to
        // UIAppCompatDelegate.create below.
        if (isSupportRtl() && mRtlDelegateFactory != null) {
            uiAppCompatDelegate = mRtlDelegateFactory.createDelegate(activity, callback);
        }
        if (uiAppCompatDelegate == null) {
            uiAppCompatDelegate = UIAppCompatDelegate.create(activity, callback);
        }
        return uiAppCompatDelegate;
    }

    public boolean isSupportRtl() {
        // The language is read from LocaleManager once and then cached. Setting it to null or ""
        // through setCurrentLanguage makes the next call read it again.
        if (TextUtils.isEmpty(mCurrentLanguage)) {
            mCurrentLanguage = LocaleManager.getInstance().getLanguage();
        }
        // Only the current language is lower-cased, while the set entries are compared exactly as
        // added. For example, "AR" becomes "ar" and matches only if "ar" was registered.
        String currentLang = mCurrentLanguage != null ? mCurrentLanguage.toLowerCase() : "";
        return mRtlLanguages.contains(currentLang);
    }

    public void setCurrentLanguage(String currentLanguage) {
        mCurrentLanguage = currentLanguage;
    }

    public InflaterDelegate setRtlDelegateFactory(RtlDelegateFactory rtlDelegateFactory) {
        mRtlDelegateFactory = rtlDelegateFactory;
        return this;
    }

    /**
     * Each setter writes straight into getInstance(), so build() returns the same shared object on
     * every call.
     */
    public static final class Builder {

        public Builder addRtlLanguage(String... languages) {
            for (String language : languages) {
                getInstance().addRtlLanguage(language);
            }
            return this;
        }

        public Builder setRTLDelegateFactory(RtlDelegateFactory rtlDelegateFactory) {
            getInstance().setRtlDelegateFactory(rtlDelegateFactory);
            return this;
        }

        public Builder addUIAppCompatDelegateInterceptor(UIAppCompatDelegate.UIAppCompatDelegateInterceptor interceptor) {
            UIAppCompatDelegate.setInterceptor(interceptor);
            return this;
        }

        public InflaterDelegate build() {
            return getInstance();
        }
    }
}
