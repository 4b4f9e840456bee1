/*
 * Fragment host with a title bar. It uses ui_titlebar_fragment_layout, which must also contain
 * fragment_container, lets the parent add the fragment, wires the back button to
 * BackButtonListener, and shows the "title" extra when it is non-empty.
 */
package com.brivotec.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import listener.BackButtonListener;

import ui.R;

public class TitleBarFragmentActivity extends NoTitleBarFragmentActivity {
    public TextView titleTextView;

    @Override
    public final int getLayoutId() {
        return R.layout.ui_titlebar_fragment_layout;
    }

    @Override
    public final void initView() {
        // The parent runs first and throws if the fragment can't be created, so in that case the
        // title bar is never wired.
        super.initView();
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(new BackButtonListener(this));
        this.titleTextView = (TextView) findViewById(R.id.title_textview);
        String stringExtra = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(stringExtra)) {
            this.titleTextView.setText(stringExtra);
        }
    }
}
