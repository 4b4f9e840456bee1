package com.walletconnect;

import com.simple.mvp.BasePresenter;

/**
 * Follows the profile screen's lifecycle (attach with the screen, release with it).
 */
public final class VisitorTracker extends BasePresenter<Object> {
}
