package com.zendetor.gui.ui.qr;

import android.os.AsyncTask;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.e;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.walletconnect.ph1;
import com.walletconnect.zj3;

import java.util.ArrayList;

public final class ScanQrImageListener implements OnResultCallbackListener<LocalMedia> {

    public final ScanQrActivity activity;

    public ScanQrImageListener(ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first picked item is used; an empty result list would throw here.
        LocalMedia media = result.get(0);
        String picturePath = media.getRealPath();
        e.a(ph1.b("path = ", picturePath));
        // The success flag and the visible scan box are set before decoding starts, not after it
        // finishes.
        activity.mScanOrRecognitionSuccess = true;
        View scanBox = activity.mZXingView.c;
        if (scanBox != null) {
            scanBox.setVisibility(View.VISIBLE);
        }
        ZXingView zXingView = activity.mZXingView;
        zj3 task = new zj3(zXingView, picturePath);
        // Runs on the shared thread pool instead of AsyncTask's default serial executor, so
        // decoding does not wait behind other tasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        zXingView.f = task;
    }

    @Override
    public void onCancel() {
    }
}
