/* Stand-in for irecyclerview (not served by any registry; see README, stubs/): the load-more footer. */
package com.aspsine.irecyclerview.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for irecyclerview's load-more footer: a spinner shown while the next page loads.
 */
public class DefaultFooterView extends FrameLayout {
    public enum Status {GONE, LOADING}

    public Status status = Status.GONE;
    public final ProgressBar progressBar;

    public DefaultFooterView(Context context) {
        this(context, null);
    }

    public DefaultFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        this.status = status;
        progressBar.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
    }
}
