/*
 * Passes its three ints unchanged to FormatUtils.compute and returns that result.
 */
package com.zendetor.api;

import com.walletconnect.FormatUtils;

public final class IntMathBridge {

   public static int computeFromInts(int i, int j, int z) {

      return FormatUtils.compute(i, j, z);

   }


}
