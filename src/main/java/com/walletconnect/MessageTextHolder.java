/*
 * Uses MessageItemHolder's binding unchanged, filling only the text and time views.
 */
package com.walletconnect;

import android.view.View;

/**
 * A text-only message (item_message_text).
 */
public final class MessageTextHolder extends MessageItemHolder {

    public MessageTextHolder(View itemView) {
        super(itemView);
    }
}
