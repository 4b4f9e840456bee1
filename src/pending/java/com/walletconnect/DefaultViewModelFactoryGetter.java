/*
 * On each invoke, supplies the activity's default ViewModelProvider.Factory. If the activity
 * returns null, NullChecks fails instead of a null factory being handed back.
 */
package com.walletconnect;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactoryGetter extends AbstractLambda implements NoArgFunction {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        NullChecks.checkExpressionNotNull(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public DefaultViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
