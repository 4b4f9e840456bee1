package com.walletconnect

/** Posted by AccountActivity when the account page changed the payment password. */
class AccountUpdatedEvent
