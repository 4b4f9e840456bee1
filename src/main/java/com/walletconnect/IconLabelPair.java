/*
 * Pairs a drawable resource with a string resource. Both ids are fixed at construction, while
 * size, checked state and sort order stay mutable for callers to set later.
 */
package com.walletconnect;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class IconLabelPair {
    public final int iconRes;
    public int iconHeight;
    public int iconWidth;
    /**
     * Starts unchecked; the size fields and sortOrder start at 0 until assigned.
     */
    public boolean isChecked = false;
    public int sortOrder;
    public final int titleRes;

    public IconLabelPair(@DrawableRes int i, @StringRes int i2) {
        this.iconRes = i;
        this.titleRes = i2;
    }
}
