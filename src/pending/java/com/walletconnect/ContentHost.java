/*
 * Element contract exposing items, a state, a router, and refresh and reset operations.
 */
package com.walletconnect;

import java.util.ArrayList;

public interface ContentHost extends DescriptorElement {

    ArrayList getItems();

    ElementKind getState();

    DescriptorNode getRouter();

    void refresh();

    void reset();

}
