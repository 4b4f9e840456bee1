package androidx.appcompat.widget;

import android.app.Activity;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.RTLInflaterDelegateImpl;
import androidx.appcompat.app.UIAppCompatDelegate;

public class RTLInflaterFactory implements RtlDelegateFactory {
    @Override
    public UIAppCompatDelegate createDelegate(Activity activity, AppCompatCallback callback) {
        return new RTLInflaterDelegateImpl(activity, activity.getWindow(), callback);
    }
}
