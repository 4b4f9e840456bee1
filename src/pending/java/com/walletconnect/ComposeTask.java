/*
 * Packs a job kind and two untyped arguments into a Callable whose call() casts the arguments to
 * suit the kind. Kind 0 loads an animation composition for a LottieAnimationView from a named
 * asset, and every other kind passes a Contract and a Function to Contract.i.
 */
package com.walletconnect;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.web3j.abi.datatypes.Function;
import org.web3j.tx.Contract;

public final class ComposeTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeTask(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Object call() {
        // The arguments stay unchecked until call runs, so a mismatched pair for the kind only
        // fails there with ClassCastException.
        switch (this.kind) {
            default: {
                return Contract.i((Contract)this.first, (Function)this.second);
            }
            case 0: {
                final LottieAnimationView view = (LottieAnimationView)this.first;
                final String assetName = (String)this.second;
                final boolean cacheComposition = view.cacheComposition;
                final Context context = view.getContext();
                CompositionResult result;
                // With caching on, the third argument is the asset name prefixed with asset_, so
                // anim.json becomes asset_anim.json; with caching off it is null.
                if (cacheComposition) {
                    final HashMap taskCache = CompositionLoader.taskCache;
                    result = CompositionLoader.loadAssetSync(context, assetName, "asset_" + assetName);
                }
                else {
                    result = CompositionLoader.loadAssetSync(context, assetName, null);
                }
                return result;
            }
        }
    }
}
