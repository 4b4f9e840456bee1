/*
 * Runs on another thread to re-log the holder's transport context at highest priority through the
 * shared uploader, then counts down the latch so a waiting thread can continue once that call has
 * returned.
 */
package com.walletconnect;

import java.util.concurrent.CountDownLatch;

public final class TransportInitTask implements Runnable {
   public final TransportHolder registrar;
   public final CountDownLatch latch;

   public TransportInitTask(TransportHolder registrar, CountDownLatch latch) {

      this.registrar = registrar;
      this.latch = latch;
   }

   @Override
   public final void run() {
      TransportHolder holder = this.registrar;
      Priority priority = Priority.HIGHEST;
      Provider2 transport = holder.transport;
      // Any other transport type throws, and the latch is then not counted down.
      if (transport instanceof ProviderImpl) {
         EncodedEvent event = ((ProviderImpl) transport).context.withPriority(priority);
         TransportRuntime.getInstance().uploader.logAndUpdateState(event, 1);
         this.latch.countDown();
      } else {
         throw new IllegalArgumentException("Expected instance of TransportImpl.");
      }
   }
}
