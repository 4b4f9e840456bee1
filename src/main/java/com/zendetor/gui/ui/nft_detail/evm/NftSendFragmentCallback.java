/*
 * Hides the fragment's click-to-add prompt once the new-address dialog is confirmed.
 */
package com.zendetor.gui.ui.nft_detail.evm;

import android.view.View;

import com.walletconnect.FragmentSendNftBinding;
import com.walletconnect.NewAddressDialogFragment;

public final class NftSendFragmentCallback implements NewAddressDialogFragment.OnConfirmListener {
  public final EvmWalletNftDetailSendFragment fragment;

  public NftSendFragmentCallback(final EvmWalletNftDetailSendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm() {
    FragmentSendNftBinding binding = fragment.getBinding();
    // INVISIBLE, unlike GONE, keeps the view's space, so the surrounding layout does not shift.
    binding.tvClickToAdd.setVisibility(View.INVISIBLE);
  }
}
