/*
 * Swaps two pager classes for subclasses during view inflation and leaves every other tag to the
 * parent delegate. The standard ViewPager becomes a NewRtlViewPager and HackyViewPager becomes a
 * HackyRTLViewPager. Each is built with the same context and attributes the inflater passed in.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.HackyRTLViewPager;
import androidx.appcompat.widget.NewRtlViewPager;
import androidx.viewpager.widget.ViewPager;

import com.android.common.ui.ui.widgets.viewpager.HackyViewPager;

public class RTLInflaterDelegateImpl extends UIAppCompatDelegate {

    public RTLInflaterDelegateImpl(Context context, Window window, AppCompatCallback callback) {
        super(context, window, callback);
    }


    @Override
    public View createView(View parent, String name, @NonNull Context context,
                           @NonNull AttributeSet attrs) {
         // Tags are compared with the full class name, ignoring case. A layout that writes the
         // fully qualified ViewPager name matches here, but a short or differently named tag falls
         // through to super.
         if (ViewPager.class.getName().equalsIgnoreCase(name)) {
            Log.e("RTLInflaterDelegateImpl", "### onCreateView " + name);
            return new NewRtlViewPager(context, attrs);
        } else if (HackyViewPager.class.getName().equalsIgnoreCase(name)) {
            Log.e("RTLInflaterDelegateImpl", "### onCreateView " + name);
            return new HackyRTLViewPager(context, attrs);
        } else {
             return super.createView(parent, name, context, attrs);
         }
    }
}
