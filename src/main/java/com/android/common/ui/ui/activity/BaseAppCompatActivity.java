package com.android.common.ui.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.walletconnect.ActivityTracker;
import com.walletconnect.PermissionListener;

/**
 * Base activity that delivers a permission result to the single pending PermissionListener.
 *
 * onCreate sets the layout from getLayoutId() (the status bar hooks run from setContentView), then
 * calls initView, and after it setupWindow, setupStatusBar, initViews, setupContent, bindViews,
 * setupFragment and initData. Each hook is empty here; a screen overrides those it needs.
 */
public abstract class BaseAppCompatActivity extends LocalizeAppCompatActivity {
    public PermissionListener permissionListener;

    public interface ResultListener {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setupWindow();
        setupStatusBar();
        initViews();
        setupContent();
        bindViews();
        setupFragment();
        initData();
    }

    /**
     * The layout set in onCreate; by default the one getLayoutResId names.
     */
    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    public void initViews() {
    }

    public void setupContent() {
    }

    public void bindViews() {
    }

    public void setupFragment() {
    }

    public void initData() {
    }

    public void setupWindow() {
    }

    public void setupStatusBar() {
    }

    /**
     * Runs after every setContentView, after the default status bar colour.
     */
    @Override
    public void applyStatusBarColor() {
        super.applyStatusBarColor();
        setStatusBarColor();
        applyStatusBar();
    }

    public void setStatusBarColor() {
    }

    public void applyStatusBar() {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        // An empty permissions array means the request was cancelled. The listener is then left in
        // place and not called.
        if (strArr != null && strArr.length > 0) {
            PermissionListener listener = this.permissionListener;
            if (listener != null) {
                listener.onRequestPermissionsResult(iArr);
            }
            // Cleared after every non-empty result, whether it was granted, denied or
            // re-requested.
            this.permissionListener = null;
        }
    }

    @Override
    public void onDestroy() {
        ActivityTracker.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * The request code is always 0. The listener set here replaces any earlier pending one.
     */
    public void requestPermissions(String[] strArr, PermissionListener permissionListener) {
        setPermissionListener(permissionListener);
        ActivityCompat.requestPermissions(this, strArr, 0);
    }

    public BaseAppCompatActivity setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        return this;
    }

    public void setResultListener(ResultListener resultListener) {
    }
}
