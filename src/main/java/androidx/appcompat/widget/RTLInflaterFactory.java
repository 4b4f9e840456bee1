package androidx.appcompat.widget;

import android.app.Activity;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.RTLInflaterDelegateImpl;
import androidx.appcompat.app.UIAppCompatDelegate;

public class RTLInflaterFactory implements RtlDelegateFactory {
    @Override
    public UIAppCompatDelegate createDelegate(Activity activity, AppCompatCallback callback) {
        // AppCompat asks for the delegate in attachBaseContext, before the activity has a window;
        // the delegate takes the window when the activity is created, as AppCompat's own does.
        return new RTLInflaterDelegateImpl(activity, null, callback);
    }
}
