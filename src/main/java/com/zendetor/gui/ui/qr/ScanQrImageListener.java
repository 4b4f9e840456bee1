/*
 * Takes an image picked from the gallery and hands its file path to the activity's ZXingView for
 * QR decoding, showing the scan box while it runs.
 */
package com.zendetor.gui.ui.qr;

import android.view.View;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public final class ScanQrImageListener implements OnResultCallbackListener<LocalMedia> {

    public final ScanQrActivity activity;

    public ScanQrImageListener(ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first picked item is used, and an empty result list would throw
        // IndexOutOfBoundsException here.
        LocalMedia media = result.get(0);
        String picturePath = media.getRealPath();
        LogUtils.d("path = " + picturePath);
        activity.mScanOrRecognitionSuccess = true;
        // The scan box view may be null, so it is only shown when present.
        View scanBox = activity.mZXingView.getScanBoxView();
        if (scanBox != null) {
            scanBox.setVisibility(View.VISIBLE);
        }
        ZXingView zXingView = activity.mZXingView;
        zXingView.decodeQRCode(picturePath);
    }

    /**
     * Cancelling leaves the scanner untouched.
     */
    @Override
    public void onCancel() {
    }
}
