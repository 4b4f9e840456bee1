package com.pridadex.ui.main.airdrop.domain;

import com.walletconnect.NameAlias;

/**
 * One airdrop round for a user. amount is a string, while airdropAt and roundNumber are longs.
 */
public class RoundRecord {
    @NameAlias("id")
    public long id;

    @NameAlias("user_id")
    public long userId;

    @NameAlias("airdrop_at")
    public long airdropAt;

    @NameAlias("amount")
    public String amount;

    @NameAlias("round_number")
    public long roundNumber;

}
