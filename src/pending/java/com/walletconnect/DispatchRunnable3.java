/*
 * A Runnable whose kind selects the work. Kind 0 passes the target on as a Function0, and every
 * other kind treats the target as a CaptchaHelper and calls checkStatus.
 */
package com.walletconnect;

import androidx.core.view.ViewKt;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ViewKt.a((Function0) obj);
                return;
            default:
                CaptchaHelper captchaHelper = (CaptchaHelper) obj;
                captchaHelper.checkStatus();
                return;
        }
    }
}
