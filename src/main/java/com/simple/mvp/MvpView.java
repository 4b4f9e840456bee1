package com.simple.mvp;

/**
 * The view a BasePresenter drives.
 */
public interface MvpView {
}
