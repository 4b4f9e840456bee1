package androidx.appcompat.widget;

import android.app.Activity;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.UIAppCompatDelegate;

/**
 * Makes the delegate InflaterDelegate uses for right-to-left languages.
 */
public interface RtlDelegateFactory {
    UIAppCompatDelegate createDelegate(Activity activity, AppCompatCallback callback);
}
