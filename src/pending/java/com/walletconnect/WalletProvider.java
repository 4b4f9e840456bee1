/*
 * Named element that exposes a store name and a metadata node.
 */
package com.walletconnect;

public interface WalletProvider extends NamedElement {

    Name getStore();

    DescriptorNode getMetadata();

}
