package com.walletconnect;

import com.pridadex.message.MessageManager;
import com.pridadex.message.domains.MessageDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of messages of one type: the first page (no lastId) replaces the list, an older one is
 * appended. A failed request hands on null.
 */
public final class MessagePageCallback implements ResponseCallback<List<MessageDetail>> {
    public final MessageManager manager;
    public final String lastId;
    public final String type;

    public MessagePageCallback(MessageManager manager, String lastId, String type) {
        this.manager = manager;
        this.lastId = lastId;
        this.type = type;
    }

    @Override
    public void onResult(RequestError error, List<MessageDetail> result) {
        ArrayList<MessageDetail> list = error == null && result != null ? new ArrayList<>(result) : null;
        manager.getView().onMessagesUpdated(list, lastId != null);
    }
}
