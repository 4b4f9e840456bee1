/*
 * Passes a long and two ints to IntConversions.fromLong and returns its int result unchanged.
 */
package com.zendetor.api;

import com.walletconnect.IntConversions;

public final class LongIntBridge {

   public static int computeFromLong(long l1, int i, int j) {

      int value = IntConversions.fromLong(l1, i, j);

      return value;

   }


}
