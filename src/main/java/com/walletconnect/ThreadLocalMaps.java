/*
 * Gives each thread its own HashMap through one shared ThreadLocal; a thread's map is created on
 * that thread's first get.
 */
package com.walletconnect;

import java.util.HashMap;

public final class ThreadLocalMaps {
   public static final MapInitializer threadLocalMaps = new MapInitializer();

   public static final class MapInitializer extends ThreadLocal {
      MapInitializer() {
      }

      @Override
      public final Object initialValue() {
         return new HashMap();
      }

   }
}
