package com.walletconnect;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.meta.avive.R;

/**
 * The 60-second wait before another code may be sent: the button shows the seconds left and is
 * off until the end.
 */
public final class SendCodeCountdown extends CountDownTimer {
    public final TextView view;
    public final SendCodeCountdownHolder holder;

    public SendCodeCountdown(TextView view, SendCodeCountdownHolder holder) {
        super(60_000L, 1_000L);
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(view.getContext().getString(R.string.send_code_countdown, (int) (millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(R.string.send_code);
        if (holder.countdown == this) {
            holder.countdown = null;
        }
    }
}
