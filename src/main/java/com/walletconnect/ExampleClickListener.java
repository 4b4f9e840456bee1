/*
 * Opens a task's example page in the in-app browser when its view is clicked.
 */
package com.walletconnect;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.pridadex.ui.main.force.task.domains.TaskInfo;
import com.pridadex.ui.web.AviveJSBrowserActivity;

/**
 * "Show example" of a task: opens the task's example page in the in-app browser.
 */
public final class ExampleClickListener implements View.OnClickListener {
    public final Activity activity;
    public final TaskInfo task;

    public ExampleClickListener(Activity activity, TaskInfo task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // The URL is read on each click, so it reflects the task's current value; a null or empty
        // URL leaves the click doing nothing.
        String url = task.getVerifyExampleUrl();
        if (!TextUtils.isEmpty(url)) {
            AviveJSBrowserActivity.Launcher.launch(activity, url);
        }
    }
}
