package com.walletconnect;

import com.simple.mvp.MvpView;

/**
 * The screen a MotionSensorTracker is attached to.
 */
public interface TrackerCallback extends MvpView {
}
