/*
 * Looks up the add-or-edit-address screen's views once, in the constructor, from the same root the
 * base LayoutViewsBinding receives, and exposes them as final fields for the screen's code.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_activity_new_address (NewOrEditAddressActivity: add or edit a saved address). */
public final class ActivityNewAddressBinding extends LayoutViewsBinding {
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final ImageView ivIcon;
    public final TextView tvAddressInfo;
    public final EditText etAddress;
    public final ImageView ivScan;
    public final TextView tvError;
    public final EditText etName;
    public final Button btnConfirm;
    public final Button btnDelete;

    public ActivityNewAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the id is not in the root's subtree, and none of these
        // fields is checked, so a missing view shows up only when the screen first uses it.
        toolbar = root.findViewById(R.id.toolbar);
        tvTitle = root.findViewById(R.id.tvTitle);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvAddressInfo = root.findViewById(R.id.tvAddressInfo);
        etAddress = root.findViewById(R.id.etAddress);
        ivScan = root.findViewById(R.id.ivScan);
        tvError = root.findViewById(R.id.tvError);
        etName = root.findViewById(R.id.etName);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        btnDelete = root.findViewById(R.id.btnDelete);
    }
}
