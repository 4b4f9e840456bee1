/*
 * Holds three scale factors, each starting at 1.0, in an irecyclerview footer subclass.
 */
package com.walletconnect;

public final class PagerFooter extends com.aspsine.irecyclerview.footer.a {
    public final float[] scales = {1.0F, 1.0F, 1.0F};
}
