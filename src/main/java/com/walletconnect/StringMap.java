/*
 * Wraps a map as a value object: toString, hashCode and equals all defer to the map, and EMPTY
 * holds an unmodifiable empty map.
 */
package com.walletconnect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringMap {
   public final Map<String, String> map;
   public static final StringMap EMPTY;
   /**
    * Stores the given map as is, so later changes to it show through this wrapper.
    */
   public StringMap(final Map map) {
      this.map = map;
   }

   public StringMap() {
      throw null;
   }

   @Override
   public final String toString() {
      return this.map.toString();
   }

   @Override
   public final int hashCode() {
      return this.map.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof StringMap)) {
         return false;
      } else {
         return this.map.equals(((StringMap)other).map);
      }
   }

   static {
      EMPTY = new StringMap(Collections.unmodifiableMap(new HashMap()));
   }
}
