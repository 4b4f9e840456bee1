/*
 * A WalletConnect exception with one fixed message, "Invalid Session Properties requested". The
 * message is passed to the superclass and also returned by getMessage from this class's own field.
 */
package com.walletconnect;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class InvalidSessionPropertiesException extends WalletConnectException {
   public final String message;

   public InvalidSessionPropertiesException() {
      super("Invalid Session Properties requested");
      this.message = "Invalid Session Properties requested";
   }

   @Override
   public final String getMessage() {
      return this.message;
   }
}
