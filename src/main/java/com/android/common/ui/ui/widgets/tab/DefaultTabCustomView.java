package com.android.common.ui.ui.widgets.tab;

import android.widget.LinearLayout;

public class DefaultTabCustomView extends LinearLayout {

    /**
     * Protected and takes no context, so only subclasses construct it.
     */
    protected DefaultTabCustomView() {
        super(null);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
