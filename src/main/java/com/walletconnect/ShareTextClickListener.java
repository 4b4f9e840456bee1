/*
 * On each click, builds a plain-text ACTION_SEND intent carrying text and starts it through a
 * system chooser from the clicked view's context.
 */
package com.walletconnect;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Shares a text through the system share sheet when the view is clicked.
 */
public final class ShareTextClickListener implements View.OnClickListener {
    public final String text;
    public final int kind;

    public ShareTextClickListener(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        // The view's context need not be an activity, and starting an activity from a non-activity
        // context requires a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
