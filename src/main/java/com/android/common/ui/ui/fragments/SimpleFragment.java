/*
 * Shows a single title in a fixed layout; the title comes from the field, else from the "title"
 * argument, else from a label built from the hash code.
 */
package com.android.common.ui.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.android.common.ui.ui.widgets.tab.OnTabReselectListener;
import com.meta.avive.R;

/**
 * 简单的fragment，显示标题文字
 */
public class SimpleFragment extends BaseFragment implements OnTabReselectListener {

    public String title;

    @Override
    public final int getLayoutId() {
        return R.layout.ui_simple_fragment_layout;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // A title set on the field before the view is created wins; with no field and no "title"
        // argument the text becomes "Fragment - " followed by hashCode().
        if (TextUtils.isEmpty(title)) {
            title = "Fragment - " + hashCode();
            if (getArguments() != null) {
                title = getArguments().getString("title", title);
            }
        }
        TextView titleTextView = findView(R.id.title_textview);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * Reselecting the tab only logs.
     */
    @Override
    public final void onTabReselected() {
        Log.e("", "### tab reSelect");
    }
}
