/*
 * Five fixed int constants; the two assigned in the static block are not compile-time constants,
 * so other classes read them at run time rather than inlining them.
 */
package com.walletconnect;

public final class PushDrawables {

    public static final int push_ic_play = 2131231486;
    public static final int push_image_bottom_icon = 2131231487;
    public static final int push_loading_image;
    public static final int push_statusbar_icon = 2131231489;
    public static final int push_statusbar_icon_21;

    static {
        push_loading_image = 2131231488;
        push_statusbar_icon_21 = 2131231490;
    }
}
