/*
 * Lets one process-wide interceptor supply views during AppCompat inflation before AppCompat's own
 * inflation runs. createView first asks the static interceptor whether it claims the tag name. If
 * it does and returns a view, that view is used; otherwise the call falls through to
 * AppCompatDelegateImpl. Because the interceptor is static, setInterceptor changes the behavior of
 * every instance at once, including delegates already created.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * AppCompat's delegate, letting one interceptor create the views it names before AppCompat does.
 */
public class UIAppCompatDelegate extends AppCompatDelegateImpl {
    /**
     * Shared by all instances; while it is null, every view comes from AppCompat.
     */
    public static UIAppCompatDelegateInterceptor interceptor;

    public interface UIAppCompatDelegateInterceptor {
        boolean shouldIntercept(String name);

        View createView(View parent, String name, @NonNull Context context, @NonNull AttributeSet attrs);
    }

    public UIAppCompatDelegate(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
    }

    public UIAppCompatDelegate(Context context, Window window, AppCompatCallback callback) {
        super(context, window, callback);
    }

    public static UIAppCompatDelegate create(Activity activity, AppCompatCallback callback) {
        return new UIAppCompatDelegate(activity, callback);
    }

    public static void setInterceptor(UIAppCompatDelegateInterceptor uiInterceptor) {
        interceptor = uiInterceptor;
    }

    @Override
    public View createView(View parent, String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        if (interceptor != null && interceptor.shouldIntercept(name)) {
            View view = interceptor.createView(parent, name, context, attrs);
            // A claimed name whose interceptor returns null still gets AppCompat's view, so an
            // interceptor can decline case by case.
            if (view != null) return view;
        }
        return super.createView(parent, name, context, attrs);
    }
}
