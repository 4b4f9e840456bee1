package com.pridadex.ui.main.airdrop.domain;

import com.walletconnect.NameAlias;

/**
 * An identity name paired with its link, both strings and possibly null.
 */
public class UserDigitalIdentity {
    @NameAlias("identity_name")
    public String identityName;

    @NameAlias("link")
    public String link;
}
