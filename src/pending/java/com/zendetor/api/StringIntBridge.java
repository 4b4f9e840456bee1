/*
 * Passes a string with its start and end values to IntConversions.fromString and returns the int
 * result unchanged.
 */
package com.zendetor.api;

import com.walletconnect.IntConversions;

public final class StringIntBridge {

   public static int computeFromString(String str, int start, int end) {

      int value = IntConversions.fromString(str, start, end);

      return value;

   }


}
