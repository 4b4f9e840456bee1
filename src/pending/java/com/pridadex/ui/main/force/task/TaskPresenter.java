package com.pridadex.ui.main.force.task;

import android.os.Bundle;

import com.pridadex.ui.main.force.task.domains.TaskInfo;
import com.walletconnect.g15;
import com.walletconnect.h94;
import com.walletconnect.j15;
import com.walletconnect.mc2;
import com.walletconnect.r43;
import com.walletconnect.t62;
import com.walletconnect.ve;
import com.walletconnect.w05;
import com.walletconnect.y14;
import com.walletconnect.z05;

public final class TaskPresenter extends h94<TaskPresenter.TaskView> {
    public final j15 taskRepo = new j15();

    /**
     * Requests tasks of the given type and hands the outcome to a z05 built with this presenter.
     */
    public final void loadTasks(int type) {
        z05 callback = new z05(this);
        ((w05) taskRepo.e()).a(type).x(new mc2<>(callback, g15.a));
    }

    public interface TaskView extends r43 {
        void showLoading();

        void hideLoading();

        void showTask(TaskInfo taskInfo);
    }

    /**
     * Sends a verify_result event. fail_reason is present only when error is non-null, so
     * receivers must treat it as optional.
     */
    public static void sendVerifyResult(y14 error, Boolean result) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", t62.a(result, Boolean.TRUE));
        if (error != null) bundle.putInt("fail_reason", error.a);
        ve.a().d(bundle, "verify_result");
    }
}
