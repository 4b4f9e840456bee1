/*
 * Callback for a wallet-management list: add a wallet, or click or long-click an item, passed
 * together with an int.
 */
package com.walletconnect;

import com.zendetor.gui.ui.setting.manage_wallet.model.ManageWalletItem;

public interface ManageWalletCallback {
    void onAddWallet();

    void onItemClick(ManageWalletItem manageWalletItem, int i);

    void onItemLongClick(ManageWalletItem manageWalletItem, int i);
}
