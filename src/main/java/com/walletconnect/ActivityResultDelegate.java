package com.walletconnect;

import androidx.activity.result.ActivityResultCallback;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity;

import kotlin.jvm.functions.Function1;

/**
 * The target's type depends on the entry point. onSoftInputChanged needs an AddCustomTokenActivity
 * and onActivityResult needs a Function1; otherwise the cast throws.
 */
public final class ActivityResultDelegate implements ActivityResultCallback, KeyboardUtils.OnSoftInputChangedListener {
    public final Object target;

    public ActivityResultDelegate(Object callbackTarget) {
        this.target = callbackTarget;
    }

    @Override
    public final void onSoftInputChanged(int height) {
        AddCustomTokenActivity.onSoftInputChanged((AddCustomTokenActivity) this.target, height);
    }

    @Override
    public final void onActivityResult(Object result) {
        ((Function1) this.target).invoke(result);
    }

}
