/*
 * Enumerates transaction kinds, each paired with a fixed string value.
 */
package com.walletconnect;

public enum TransactionType {
    NativeTransfer("native_transfer"),
    Erc20Transfer("erc20_transfer"),
    Erc20Approve("erc_20_approve"),
    Erc721Tranfer("erc721_tranfer"),
    Erc1155Tranfer("erc1155_tranfer"),
    SeaportFulfillOrder("seaport_fulfill_order"),
    SeaportCancelOrder("seaport_cancel_order"),
    SwapUniswap("uniswap_swap"),
    SwapPancake("pancake_swap"),
    Swap1inch("1inch_swap"),
    SwapIzi("izi_swap"),
    Other("other")
    ;

    private final String value;

    TransactionType(String value) {
        this.value = value;
    }

    /**
     * Use this instead of name(); for example, SwapUniswap gives "uniswap_swap".
     */
    public final String getValue() {
        return value;
    }
}
