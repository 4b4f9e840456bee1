/*
 * A centered report dialog, sized to its content, that lists reasons in a vertical list. Touches
 * outside the window do not cancel it, and the submit and cancel buttons both just dismiss it. It
 * overrides the base's two window setters so the window is centered instead of at the bottom and
 * the root wraps its content.
 */
package com.brivotec.ui.fragments.report;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotec.ui.fragments.BaseDialogFragment;

import reasons.ReasonAdapter;

import res.Ids;
import res.Layouts;
import res.Styles;

/**
 * Report
 */
public class ReportDialogFragment extends BaseDialogFragment {

    public RecyclerView reasonRecyclerView;

    public ReasonAdapter reasonAdapter;

    @Override
    public final int getLayoutId() {
        return Layouts.ui_report_dialog_fragment;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only touches outside the window are stopped from cancelling; the other ways of closing
        // are left as they were.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Submit only closes the dialog; no selected reason is read here.
        TextView report_submit = (TextView) (contentView == null ? null : contentView.findViewById(Ids.report_submit));
        report_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView report_cancel = (TextView) (contentView == null ? null : contentView.findViewById(Ids.report_cancel));
        report_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        reasonRecyclerView = (RecyclerView) (contentView != null ? contentView.findViewById(Ids.report_reason_recycler_view) : null);
        reasonRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // An adapter assigned before the view is created is kept; otherwise a new ReasonAdapter is
        // made.
        if (reasonAdapter == null)
            reasonAdapter = new ReasonAdapter();
        reasonRecyclerView.setAdapter(reasonAdapter);
    }

    @Override
    public final void setBottomDialogWindow(Window window) {
        // Centered, but otherwise like a bottom dialog: transparent background, the bottom
        // animation style and no dimming behind it.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(Styles.UI_BottomDialog_Animation);
        window.setDimAmount(0f);
    }

    @Override
    public final void setMatchParentWidth(Window window) {
        if (null != window) {
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // WRAP_CONTENT makes the dialog as wide as its layout; the null check covers only the
            // window, so contentView must already be inflated.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(layoutParams);
        }
    }
}
