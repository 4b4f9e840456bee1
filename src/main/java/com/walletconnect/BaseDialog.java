package com.walletconnect;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.meta.avive.R;

/**
 * A dialog that shows getLayoutId() and then lets the subclass set up its views, in whichever of
 * initViews, bindViews or setupViews it overrides (each hands on to the next).
 */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        this(context, R.style.ui_base_dialog_style);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    public abstract int getLayoutId();

    public void initViews() {
        bindViews();
    }

    public void bindViews() {
        setupViews();
    }

    public void setupViews() {
    }
}
