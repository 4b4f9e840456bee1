/*
 * Its isRtl always answers true, so RtlViewPager logic that checks it takes the right-to-left path
 * whatever the view's layout direction.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.booking.rtlviewpager.RtlViewPager;

public class NewRtlViewPager extends RtlViewPager {
    public NewRtlViewPager(Context context) {
        super(context);
    }

    public NewRtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isRtl() {
        return true;
    }
}
