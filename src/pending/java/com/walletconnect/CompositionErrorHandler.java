/*
 * Handles a composition load failure: network and connection I/O errors are logged as a warning
 * and dropped, while any other throwable is rethrown wrapped in an IllegalStateException.
 */
package com.walletconnect;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements ResultCallback5 {
   @Override
   public void onResult(Object e) {
      // The argument must be a Throwable; anything else fails the cast.
      Throwable javaClass = (Throwable) e;
      if (javaClass instanceof SocketException || javaClass instanceof ClosedChannelException || javaClass instanceof InterruptedIOException || javaClass instanceof ProtocolException || javaClass instanceof SSLException || javaClass instanceof UnknownHostException || javaClass instanceof UnknownServiceException) {
         // This avoids crashing the app when network requests fail.
         AnimationLogger.warning("Unable to load composition.", javaClass);
         return;
      }

      // The original throwable is kept as the cause.
      throw new IllegalStateException("Unable to parse composition", javaClass);
   }
}
