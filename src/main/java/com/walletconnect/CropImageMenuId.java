package com.walletconnect;

/**
 * Menu resource id of the crop image screen.
 */
public final class CropImageMenuId {
    /**
     * Literal resource id; it must equal the id the resource table gives this menu.
     */
    public static final int crop_image_menu = 2131623936;
}
