/*
 * Finds the title bar's back button and title text under a given view, and throws if either is
 * absent.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Views of the title bar (layout title_layout) that screens include as R.id.title_layout.
 */
public final class TitleLayoutBinding {
    public final View root;
    public final ImageView backButton;
    public final TextView titleTextView;

    private TitleLayoutBinding(View root, ImageView backButton, TextView titleTextView) {
        this.root = root;
        this.backButton = backButton;
        this.titleTextView = titleTextView;
    }

    /**
     * Checks the back button first; id holds the view being searched for, so the error names the
     * first one that is missing.
     */
    public static TitleLayoutBinding bind(View view) {
        int id = com.meta.avive.R.id.back_button;
        ImageView backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = com.meta.avive.R.id.title_textview;
            TextView titleTextView = ViewBindings.findChildViewById(view, id);
            if (titleTextView != null) {
                return new TitleLayoutBinding(view, backButton, titleTextView);
            }
        }
        // Reached only after a lookup returned null; a layout without title_textview throws,
        // naming that resource.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
