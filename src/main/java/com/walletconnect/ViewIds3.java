/*
 * Holds named int id constants and nothing else; nothing here reads or changes them.
 */
package com.walletconnect;

public final class ViewIds3 {
    /**
     * Fields initialised with constant expressions are compile-time constants, so their values are
     * copied into callers when those callers compile, and a change here needs the callers
     * recompiled.
     */
    public static final int action_container = 2131361890;
    public static final int action_divider = 2131361892;
    public static final int action_image = 2131361893;
    public static final int action_text = 2131361899;
    public static final int actions = 2131361900;
    public static final int async = 2131361937;
    public static final int blocking = 2131361985;
    public static final int bottom = 2131361986;
    public static final int chronometer = 2131362101;
    public static final int end = 2131362224;
    public static final int forever = 2131362301;
    public static final int icon = 2131362352;
    public static final int icon_group = 2131362353;
    public static final int info = 2131362375;
    public static final int italic = 2131362389;
    public static final int item_touch_helper_previous_elevation = 2131362394;
    public static final int left = 2131362522;
    public static final int line1 = 2131362565;
    public static final int line3 = 2131362567;
    public static final int none = 2131362764;
    public static final int normal = 2131362765;
    public static final int notification_background = 2131362767;
    public static final int notification_main_column = 2131362768;
    public static final int notification_main_column_container = 2131362769;
    public static final int right = 2131362912;
    public static final int right_icon = 2131362915;
    public static final int right_side = 2131362917;
    public static final int start = 2131363107;
    public static final int tag_transition_group = 2131363153;
    public static final int tag_unhandled_key_event_manager = 2131363154;
    public static final int tag_unhandled_key_listeners = 2131363155;
    public static final int text = 2131363177;
    public static final int text2 = 2131363178;
    public static final int time = 2131363197;
    public static final int title = 2131363201;
    /**
     * Assigned in the static block rather than at declaration, so this is not a compile-time
     * constant: callers read the field at run time, which triggers class initialisation, and it
     * cannot be a switch case label.
     */
    public static final int toast_tv;
    public static final int top = 2131363225;
    /**
     * Assigned in the static block like toast_tv, so callers also read it at run time.
     */
    public static final int view_single_click_tag;

    static {
        toast_tv = 2131363217;
        view_single_click_tag = 2131363492;
    }
}
