package com.walletconnect;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity;

/**
 * The target's type depends on the entry point. b needs an AddCustomTokenActivity and
 * onActivityResult needs a Function1; otherwise the cast throws.
 */
public final class ActivityResultDelegate implements ActivityResultCallback, com.blankj.utilcode.util.b.a {
    public final Object target;

    public ActivityResultDelegate(Object obj) {
        this.target = obj;
    }

    @Override
    public final void b(int index) {
        AddCustomTokenActivity.a((AddCustomTokenActivity) this.target, index);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResultCallerKt.a(obj, (Function1) this.target);
    }

}
