/*
 * Keeps one inflated root across view teardowns: onCreateView inflates only while no root is held,
 * and onDestroyView detaches the root from its parent before BaseFragment's teardown runs.
 */
package com.android.common.ui.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * 复用view的fragment（方便某些情况在适配器里面复用该fragment）
 *
 * 在 {@link #onDestroyView()} 时将内容view从父布局移除，以便再次复用
 */
public abstract class ReuseViewFragment extends BaseFragment {

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // While contentView is set, both inflation and initViews are skipped, so the same views
        // come back with their earlier state.
        if (contentView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }
        return contentView;
    }

    @Override
    public final void onDestroyView() {
        // A view can have only one parent, so the root is taken out of the old container before
        // another one adds it.
        if(contentView != null && contentView.getParent() != null) {
            ((ViewGroup)contentView.getParent()).removeView(contentView);
        }
        super.onDestroyView();
    }
}
