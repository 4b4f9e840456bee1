/*
 * Runs one of two tasks chosen by type. For type 0 it wraps the stored object, cast to SceneData,
 * in an AsyncResult. For any other type it casts the object to a web3j Request and sends it
 * synchronously, returning the response.
 */
package com.walletconnect;

import java.util.concurrent.Callable;

import org.web3j.protocol.core.Request;

public final class TaskCallable implements Callable {
   public final int type;
   public final Object callrequest;

   public TaskCallable(Object _callrequest, int _type) {
      this.type = _type;
      this.callrequest = _callrequest;
   }

   @Override
   public final Object call() throws Exception {
      int t = this.type;
      Object s = this.callrequest;
      switch (t) {
         case 0:
            SceneData scene = (SceneData)s;
            return new AsyncResult<>(scene);
         // Every non-zero type takes this branch, so a stored object that is not a Request throws
         // ClassCastException here.
         default:
            Request r = (Request)s;
            return r.send();
      }
   }
}
