/*
 * Gives the task detail screen's code its views as final fields. Thirteen values are passed in and
 * stored as they are; two more containers are resolved in the constructor. getRoot serves the
 * ViewBinding contract.
 */
package com.walletconnect;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.common.ui.ui.widgets.TextDrawableView;
import com.meta.avive.R;

/**
 * Views of the task detail screen (layout activity_task_detail_layout). The link input part
 * (verify_container) and the web verification part (webview_container) are taken from the root.
 */
public final class ActivityTaskDetailLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView openTwitterTitleTv;
    public final LinearLayout openXBtn;
    public final TextView showExampleTip;
    public final TextView showExampleTv;
    public final EditText taskLinkEt;
    public final TextView titleTextview;
    public final TextView verifyBtn;
    public final TextDrawableView verifyClaimedTv;
    public final LinearLayout verifyLoadingContainer;
    public final TextView verifyTipTv;
    public final TextView verifyTitleTv;
    /**
     * Found by id rather than passed in, unlike the fields above; findViewById yields null when
     * the root's subtree has no verify_container, and the field is not checked.
     */
    public final RelativeLayout linkInputLayout;
    public final FrameLayout webLayout;

    public ActivityTaskDetailLayoutBinding(LinearLayout root, ImageView backButton, TextView openTwitterTitleTv,
                                           LinearLayout openXBtn, TextView showExampleTip, TextView showExampleTv,
                                           EditText taskLinkEt, TextView titleTextview, TextView verifyBtn,
                                           TextDrawableView verifyClaimedTv, LinearLayout verifyLoadingContainer,
                                           TextView verifyTipTv, TextView verifyTitleTv) {
        this.root = root;
        this.backButton = backButton;
        this.openTwitterTitleTv = openTwitterTitleTv;
        this.openXBtn = openXBtn;
        this.showExampleTip = showExampleTip;
        this.showExampleTv = showExampleTv;
        this.taskLinkEt = taskLinkEt;
        this.titleTextview = titleTextview;
        this.verifyBtn = verifyBtn;
        this.verifyClaimedTv = verifyClaimedTv;
        this.verifyLoadingContainer = verifyLoadingContainer;
        this.verifyTipTv = verifyTipTv;
        this.verifyTitleTv = verifyTitleTv;
        // These lookups run after root is assigned and search root's whole subtree, so both
        // containers may sit at any depth under it.
        this.linkInputLayout = root.findViewById(R.id.verify_container);
        this.webLayout = root.findViewById(R.id.webview_container);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
