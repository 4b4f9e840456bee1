/*
 * Holds the AA deploy sheet's cancel and deploy buttons and close icon, which the generated
 * subclass passes into the constructor.
 */
package com.walletconnect;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** Base of pn_fragment_aadeploy's binding (DeployBindingImpl): the AA deploy sheet's buttons and close icon. */
public abstract class DeployBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btCancel;
    @NonNull
    public final AppCompatButton btDeploy;
    @NonNull
    public final AppCompatImageView close;

    /**
     * The two buttons share a type, so swapping them still compiles but swaps cancel and deploy.
     */
    protected DeployBindingBase(Object bindingComponent, View root, AppCompatButton btCancel,
                                AppCompatButton btDeploy, AppCompatImageView close) {
        super(bindingComponent, root, 0);
        this.btCancel = btCancel;
        this.btDeploy = btDeploy;
        this.close = close;
    }
}
