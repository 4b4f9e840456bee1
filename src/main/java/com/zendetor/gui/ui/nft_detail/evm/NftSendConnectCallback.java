/*
 * Handles the outcome of a wallet connection started from the NFT send screen. Both success and
 * error first dismiss the fragment's QR bottom sheet, if one is set. On success, the send button
 * is refreshed only when the connected address matches the current wallet's EOA, ignoring case;
 * any other address shows an error toast.
 */
package com.zendetor.gui.ui.nft_detail.evm;

import com.alvalix.common.ConnectCallback;
import com.alvalix.common.model.Account;
import com.alvalix.common.model.ConnectError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zendetor.api.infrastructure.db.table.WalletInfo;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.ParticleWallet;
import com.zendetor.gui.R;
import com.zendetor.gui.utils.ToastyUtil;
import com.walletconnect.WalletInfoExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NftSendConnectCallback implements ConnectCallback {
  public final EvmWalletNftDetailSendFragment fragment;

  public NftSendConnectCallback(final EvmWalletNftDetailSendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConnected(final Account account) {
    Intrinsics.checkNotNullParameter(account, "account");

    final BottomSheetDialogFragment qrFragment = fragment.qrFragment;
    if (qrFragment != null) {
      qrFragment.dismissAllowingStateLoss();
    }

    final String publicAddress = account.getPublicAddress();
    final WalletInfo wallet = ParticleWallet.INSTANCE.getWallet();
    // Throws if no wallet is set, before any address comparison.
    Intrinsics.checkNotNull(wallet);

    // the connected account must match the current wallet's address, ignoring case
    if (!StringsKt.equals(publicAddress, WalletInfoExtKt.getEOA(wallet), true)) {
      final ToastyUtil toastyUtil = ToastyUtil.INSTANCE;
      final String string = ParticleNetwork.INSTANCE.getContext().getString(R.string.pn_connect_address_error);
      Intrinsics.checkNotNullExpressionValue(string, "ParticleNetwork.context.…pn_connect_address_error)");
      // A mismatched account leaves the send button as it was.
      toastyUtil.showError(string);
    } else {
      fragment.updateSendButton();
    }
  }

  @Override
  public void onError(final ConnectError connectError) {
    Intrinsics.checkNotNullParameter(connectError, "error");

    // On error, closing the sheet is the only action; no message is shown.
    final BottomSheetDialogFragment qrFragment = fragment.qrFragment;
    if (qrFragment != null) {
      qrFragment.dismissAllowingStateLoss();
    }
  }
}
