package com.pridadex.ui.main.user.domains;

import com.walletconnect.vj4;

public class WalletStatus {

    @vj4("note_text")
    public  String noteText;

    @vj4("mpc")
    public StatusDetail mpc;

    @vj4("aa")
    public StatusDetail aa;
    public static class StatusDetail{
        /**
         * Only status 3 counts as verified; any other value, including the default 0, does not.
         */
        public static final int VERIFIED = 3;

        @vj4("status")
        public int status;
        @vj4("link")
        public String link;

        public final boolean isVerified() {
            return status == VERIFIED;
        }

    }
}
