/*
 * Wraps the centred empty-list view: the root itself is the outer layout, and the picture and
 * title are found by id under it, so callers change the message through setEmptyTips.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_view_no_record_center (the centred empty-list view). */
public final class PnViewNoRecordCenterBinding extends LayoutViewsBinding {
    public final LinearLayout emptyLayout;
    public final ImageView ivNoRecord;
    public final TextView tvNoRecordTitle;

    public PnViewNoRecordCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root must be a LinearLayout; any other view type makes this cast throw
        // ClassCastException.
        emptyLayout = (LinearLayout) root;
        ivNoRecord = root.findViewById(R.id.ivNoRecord);
        tvNoRecordTitle = root.findViewById(R.id.tvNoRecordTitle);
    }

    public void setEmptyTips(String tips) {
        tvNoRecordTitle.setText(tips);
    }
}
