/*
 * Finds the account screen's web view, progress bar and back button by id once, in the
 * constructor, and keeps them as final fields.
 */
package com.walletconnect;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

/** Binding of ac_activity_account (AccountActivity): the page, its load progress, back. */
public final class ActivityAccountBinding extends LayoutViewsBinding {
    public final WebView webView;
    public final ProgressBar progressBar;
    public final View backButton;

    public ActivityAccountBinding(DataBindingComponent bindingComponent, View root) {
        // The base binding takes the component and root first; findViewById leaves a field null if
        // root has no view with that id.
        super(bindingComponent, root);
        webView = root.findViewById(R.id.webView);
        progressBar = root.findViewById(R.id.progressBar);
        backButton = root.findViewById(R.id.backButton);
    }
}
