package com.android.common.ui.ui.widgets.tab;

import android.content.Context;
import android.widget.LinearLayout;

public class DefaultTabCustomView extends LinearLayout {

    /**
     * Protected, so only subclasses construct it, with the context the view lives in.
     */
    protected DefaultTabCustomView(Context context) {
        super(context);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
