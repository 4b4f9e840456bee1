/*
 * IOException whose cause lives in its own field, so getCause returns null after the message-only
 * constructor.
 */
package com.walletconnect;

import java.io.IOException;

public final class WrappedIoException extends IOException {

  public Throwable cause;

  public WrappedIoException(String message) {
    super(message);
  }

  public WrappedIoException(String message, IllegalArgumentException cause) {
    super(message);
    this.cause = cause;
  }

  @Override
  public final Throwable getCause() {
    return cause;
  }
}
