package com.pridadex.ui.main.force.task;

import com.meta.avive.R;
import com.walletconnect.RequestCallback2;
import com.walletconnect.RequestError;
import com.walletconnect.ToastUtil;
import com.walletconnect.UiUtils;

public final class TaskCallback extends RequestCallback2<Boolean> {
    public final TaskPresenter presenter;

    public TaskCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(RequestError error) {
        presenter.getView().hideLoading();
        if (error != null) {
            int code = error.statusCode;
            switch (code) {
                case 710001:
                    // Codes 710001 and 710002 get their own strings through ToastUtil.show instead
                    // of the generic message path.
                    ToastUtil.show(R.string.task_limit, presenter.getContext());
                    break;
                case 710002:
                    ToastUtil.show(R.string.verification_failed, presenter.getContext());
                    break;
                default: {
                    String message;
                    // code 300777 carries its own message text
                    if (code == 300777) {
                        message = error.reason;
                    } else {
                        if (code == -1) {
                            UiUtils.INSTANCE.showToastRes(R.string.try_again);
                            // This break leaves the whole switch, not just the if, so
                            // UiUtils.INSTANCE.showToast is skipped but sendVerifyResult still
                            // runs.
                            break;
                        }
                        message = String.valueOf(code);
                    }
                    UiUtils.INSTANCE.showToast(message);
                    break;
                }
            }
        }
        // Runs on every call of onError, including when error is null, and always reports
        // Boolean.FALSE.
        TaskPresenter.sendVerifyResult(error, Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Boolean data) {
        Boolean result = data;
        // The received result, which may be null, is forwarded as is to the verify_result event.
        presenter.getView().onVerifySuccess();
        TaskPresenter.sendVerifyResult(null, result);
    }
}
