/* Stand-in for irecyclerview (not served by any registry; see README, stubs/): the refresh header's container. */
package com.aspsine.irecyclerview.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for irecyclerview's pull-to-refresh header container.
 */
public class RefreshHeaderLayout extends FrameLayout {
    public RefreshHeaderLayout(Context context) {
        super(context);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
