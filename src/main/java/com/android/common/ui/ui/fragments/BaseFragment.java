package com.android.common.ui.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * fragment基类
 *
 * see {@link ReuseViewFragment} 复用内容view的fragment
 */
public abstract class BaseFragment extends Fragment {


    public ViewGroup contentView;

    /**
     * @return the root view of the fragment
     *
     * 注意复用view的情况
     *
     * see {@link ReuseViewFragment}
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // contentView is replaced on every call; ReuseViewFragment keeps the first one instead.
        contentView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        initViews(savedInstanceState);
        // Hook that runs after initViews, once the view tree is set up; empty by default.
        onContentCreated();
        return contentView;
    }

    public void onContentCreated() {

    }

    /**
     * The layout inflated in onCreateView; by default the one getLayoutRes names.
     */
    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    /**
     * Returns null before onCreateView has run or when no child has this id.
     */
    public final <T extends View> T findView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }


    /**
     * Same as findView, under the name some screens use.
     */
    public final <T extends View> T findViewById(int id) {
        return findView(id);
    }

    /**
     * Sets up the views once the layout is inflated. Screens override one of initViews, initView,
     * onInitView, onViewCreated(Bundle), setupViews or initArguments and call super: each of them
     * hands on to the next in that order, so whichever one a screen overrides, the rest still
     * run.
     */
    public void initViews(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
        onInitView(savedInstanceState);
    }

    public void onInitView(Bundle savedInstanceState) {
        onViewCreated(savedInstanceState);
    }

    public void onViewCreated(Bundle savedInstanceState) {
        setupViews(savedInstanceState);
    }

    public void setupViews(Bundle savedInstanceState) {
        initArguments(savedInstanceState);
    }

    public void initArguments(Bundle savedInstanceState) {
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * False when the fragment is not attached to an activity.
     */
    public boolean isFinishing() {
        return getActivity() != null && getActivity().isFinishing();
    }

    @Override
    public void onDestroyView() {
        FragmentReleaser.release(this);
        super.onDestroyView();
    }
}
