/*
 * Function that takes a URI string and returns what the fragment reads from the asset path formed
 * by prefixing it with "models/".
 */
package com.walletconnect;

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NftUriLoader extends Lambda implements Function1 {
    public final SolWalletNftDetailFragment fragment;

    public NftUriLoader(SolWalletNftDetailFragment solWalletNftDetailFragment) {
        super(1);
        this.fragment = solWalletNftDetailFragment;
    }

    @Override
    public final Object invoke(Object uri) {
        String str = (String) uri;
        // A null uri throws here before any read; "x" would be read as "models/x".
        Intrinsics.checkNotNullParameter(str, "uri");
        return this.fragment.readAsset("models/".concat(str));
    }
}
