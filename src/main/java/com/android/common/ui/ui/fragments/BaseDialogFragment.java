package com.android.common.ui.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.meta.avive.R;

/**
 * base dialog fragment
 *
 * 需要在onDestroyView时主动进行释放
 *
 * 带有log上报功能 (see{@link com.android.common.ui.ui.fragments.LogDialogFragment})
 */
public abstract class BaseDialogFragment extends LogDialogFragment {

    public ViewGroup contentView;

    /**
     * @return the root view of the dialog
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching so the dialog attaches the view itself; contentView is
        // assigned before initViews, so subclasses can look up children through it.
        contentView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        initViews(savedInstanceState);
        return contentView;
    }

    public abstract int getLayoutId();

    public void initViews(Bundle savedInstanceState) {
        setupPlatforms(savedInstanceState);
    }

    /**
     * Same as initViews, under the name the share dialog uses.
     */
    public void setupPlatforms(Bundle savedInstanceState) {
    }

    /**
     * The dialog window exists only by now. Subclasses change width and placement by overriding
     * the two setters, which run in this order.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            setMatchParentWidth(window);

            setBottomDialogWindow(window);
        }
    }

    public void setBottomDialogWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.UI_BottomDialog_Animation);
        window.setDimAmount(0f);
    }

    public void setMatchParentWidth(Window window) {
        if (window != null) {
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            contentView.setLayoutParams(layoutParams);
        }
    }

    /**
     * A view of the dialog's layout by id; null when it has none.
     */
    public final <T extends View> T getView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /**
     * Returns the host activity, so this is null whenever the fragment is not attached.
     */
    @Override
    public final Context getContext() {
        return getActivity();
    }

    /**
     * Final so no subclass can skip the release, which the class contract requires; it runs before
     * the framework tears the view down.
     */
    @Override
    public final void onDestroyView() {
        FragmentReleaser.release(this);
        super.onDestroyView();
    }
}
