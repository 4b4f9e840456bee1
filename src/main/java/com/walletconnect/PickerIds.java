package com.walletconnect;

import com.meta.avive.R;

/**
 * The media picker's view ids by name.
 */
public final class PickerIds {
    public static final int item_imageview = R.id.item_imageview;
    public static final int item_type_imageview = R.id.item_type_imageview;
    public static final int duration_tv = R.id.duration_tv;
}
