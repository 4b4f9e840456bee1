/*
 * Pairs an identity name with a link, both strings bound from the identity_name and link JSON
 * keys.
 */
package com.pridadex.ui.main.airdrop.domain;

import com.google.gson.annotations.SerializedName;

public class UserDigitalIdentity {
    @SerializedName("identity_name")
    public String identityName;

    @SerializedName("link")
    public String link;
}
