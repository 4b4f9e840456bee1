package com.walletconnect

/**
 * The plain event the auth SDK's bottom sheets post on the EventBus (close, cancel, next) and
 * that BaseBottomSheetDialogFragment subscribes to.
 */
class MessageEvent
