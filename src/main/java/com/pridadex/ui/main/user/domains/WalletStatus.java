/*
 * Gson model with a note text and two StatusDetail entries, mpc and aa, each holding a numeric
 * status and a link.
 */
package com.pridadex.ui.main.user.domains;

import com.google.gson.annotations.SerializedName;

public class WalletStatus {

    @SerializedName("note_text")
    public  String noteText;

    @SerializedName("mpc")
    public StatusDetail mpc;

    @SerializedName("aa")
    public StatusDetail aa;
    public static class StatusDetail{
        public static final int VERIFIED = 3;

        @SerializedName("status")
        public int status;
        @SerializedName("link")
        public String link;

        /**
         * Only status 3 counts as verified; any other value, including 0 when the key is absent,
         * returns false.
         */
        public final boolean isVerified() {
            return status == VERIFIED;
        }

    }
}
