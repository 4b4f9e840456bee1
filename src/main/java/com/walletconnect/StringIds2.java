/*
 * Holds integer string resource IDs as constants under the names used to look them up.
 */
package com.walletconnect;

public final class StringIds2 {
    public static final int app_name = 2131886193;
    /**
     * This and the two ptr IDs are assigned in the static block rather than inline, so they are
     * not compile-time constants and uses read the field instead of inlining the value.
     */
    public static final int listview_loading;
    public static final int loading = 2131886479;
    public static final int no_more_contents = 2131886605;
    public static final int ptr_pulltorefresh;
    public static final int ptr_release_to_refresh;
    public static final int refreshing = 2131887026;
    public static final int status_bar_notification_info_overflow = 2131887070;
    public static final int status_default = 2131887071;
    public static final int status_illegal = 2131887072;
    public static final int status_refreshing = 2131887073;
    public static final int status_release_to_refresh = 2131887074;
    public static final int status_swiping_to_refresh = 2131887075;

    static {
        listview_loading = 2131886477;
        ptr_pulltorefresh = 2131887019;
        ptr_release_to_refresh = 2131887020;
    }
}
