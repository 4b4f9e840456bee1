package com.pridadex.ui.main.team.domain;

import com.google.gson.annotations.SerializedName;

/**
 * The user's own invite code and the link that carries it.
 */
public class InvitationCode {
    @SerializedName("invitation_code")
    public String invitationCode;
    @SerializedName("invitation_link")
    public String invitationLink;
}
