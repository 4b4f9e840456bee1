package com.walletconnect;

import android.text.TextUtils;
import android.widget.TextView;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

/** Binding helpers of the token rows. */
public final class TokenBindingAdapters {
    private TokenBindingAdapters() {
    }

    /** The token's symbol: the token list's symbol, else the token's own, else its shortened address. */
    public static void formatTokenSymbol(TextView textView, TokenInfoJoinSplTokenRates token) {
        if (token == null) {
            textView.setText("");
            return;
        }
        String symbol = token.getSymbol();
        if (TextUtils.isEmpty(symbol)) {
            symbol = token.getTokenInfo().getTokenSymbol();
        }
        if (TextUtils.isEmpty(symbol)) {
            String address = token.getTokenInfo().getAddress();
            symbol = address.length() > 10 ? address.substring(0, 4) + "..." + address.substring(address.length() - 4) : address;
        }
        textView.setText(symbol);
    }
}
