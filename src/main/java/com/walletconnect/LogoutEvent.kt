package com.walletconnect

/**
 * Posted on the EventBus when the last wallet has been logged out.
 */
class LogoutEvent
