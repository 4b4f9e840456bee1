/*
 * Finds the scan screen's views under root, hands them to QrScanBinding, and then tags the root
 * for binding lookup.
 */
package com.walletconnect;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/** Binding of pn_activity_scan_qr (ScanQrActivity: the scan view, back, torch and album buttons, title). */
public final class PnActivityScanQrBinding extends QrScanBinding {

    public PnActivityScanQrBinding(DataBindingComponent bindingComponent, View root) {
        // The root itself is cast to ConstraintLayout, so the layout's top view must be one, or
        // this constructor throws ClassCastException. The ZXingView is cast the same way.
        super(bindingComponent, root,
                root.findViewById(R.id.btTorch),
                root.findViewById(R.id.btAlbum),
                root.findViewById(R.id.ivBack),
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                root.findViewById(R.id.tvTitle),
                (ZXingView) root.findViewById(R.id.zxingView));
        setRootTag(root);
    }

    /**
     * The layout has no variables or observed fields, so these overrides keep the binding inert.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
