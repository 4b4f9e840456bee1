package com.walletconnect;

import com.pridadex.message.domains.Message;
import com.pridadex.message.domains.MessageDetail;
import com.simple.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives what MessageManager loads.
 */
public interface MessageListener extends MvpView {

    /**
     * The message types with their unread counts; null when the request failed.
     */
    void onMessagesLoaded(List<Message> messages);

    /**
     * A page of messages of one type; appended is false for the first page.
     */
    void onMessagesUpdated(ArrayList<MessageDetail> messages, boolean appended);
}
