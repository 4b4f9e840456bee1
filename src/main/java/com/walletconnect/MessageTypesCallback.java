package com.walletconnect;

import com.pridadex.message.MessageManager;
import com.pridadex.message.domains.Message;

import java.util.List;

/**
 * The message types with their counts; a failed request hands on null.
 */
public final class MessageTypesCallback implements ResponseCallback<List<Message>> {
    public final MessageManager manager;

    public MessageTypesCallback(MessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(RequestError error, List<Message> result) {
        manager.getView().onMessagesLoaded(error == null ? result : null);
    }
}
