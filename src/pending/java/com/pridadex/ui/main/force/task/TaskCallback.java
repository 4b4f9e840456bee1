package com.pridadex.ui.main.force.task;

import com.meta.avive.R;
import com.walletconnect.b00;
import com.walletconnect.l45;
import com.walletconnect.l73;
import com.walletconnect.y14;

public final class TaskCallback extends b00 {
    public final TaskPresenter presenter;

    public TaskCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(y14 error) {
        presenter.f().hideLoading();
        if (error != null) {
            int code = error.a;
            switch (code) {
                case 710001:
                    // Codes 710001 and 710002 get their own strings through l45.b instead of the
                    // generic message path.
                    l45.b(R.string.task_limit, presenter.j());
                    break;
                case 710002:
                    l45.b(R.string.verification_failed, presenter.j());
                    break;
                default: {
                    String message;
                    // code 300777 carries its own message text
                    if (code == 300777) {
                        message = error.b;
                    } else {
                        if (code == -1) {
                            l73.h(R.string.try_again);
                            // This break leaves the whole switch, not just the if, so l73.i is
                            // skipped but sendVerifyResult still runs.
                            break;
                        }
                        message = String.valueOf(code);
                    }
                    l73.i(message);
                    break;
                }
            }
        }
        // Runs on every call of a, including when error is null, and always reports Boolean.FALSE.
        TaskPresenter.sendVerifyResult(error, Boolean.FALSE);
    }

    @Override
    public final void b(Object data) {
        Boolean result = (Boolean) data;
        // The received result, which may be null, is forwarded as is to the verify_result event.
        presenter.f().showLoading();
        TaskPresenter.sendVerifyResult(null, result);
    }
}
