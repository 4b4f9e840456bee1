/*
 * Called when a rule file download finishes. It stores the shared model and the downloaded file on
 * its ModelTask, then runs the task's onReady callback if one is set.
 */
package com.walletconnect;

import com.facebook.appevents.internal.FileDownloadTask;

import java.io.File;

public final class RuleFileCallback implements FileDownloadTask.Callback {
    public final PredictionModel model;
    public final ModelRegistry.ModelTask rule;

    public RuleFileCallback(ModelRegistry.ModelTask task, PredictionModel model) {
        this.rule = task;
        this.model = model;
    }

    @Override
    public final void onComplete(File file) {
        ModelRegistry.ModelTask task = this.rule;
        task.model = this.model;
        task.ruleFile = file;
        // onReady runs only after both fields are set, so it can read them.
        Runnable runnable = task.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }
}
