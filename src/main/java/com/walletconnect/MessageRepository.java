package com.walletconnect;

/**
 * Requests of the message inbox (MessageApi).
 */
public final class MessageRepository extends ApiService<MessageApi> {
}
