/*
 * Hides the fragment's tap-to-add prompt once the new-address dialog is confirmed; INVISIBLE
 * rather than GONE keeps its layout space, so neighbouring views stay put.
 */
package com.zendetor.gui.ui.nft_detail.sol;

import android.view.View;

import com.walletconnect.NewAddressDialogFragment;

public final class NftDetailSendListener implements NewAddressDialogFragment.OnConfirmListener {
    public final SolWalletNftDetailSendFragment fragment;

    public NftDetailSendListener(SolWalletNftDetailSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.getBinding().tvClickToAdd.setVisibility(View.INVISIBLE);
    }
}
