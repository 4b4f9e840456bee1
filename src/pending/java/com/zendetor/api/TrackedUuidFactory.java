/*
 * Creates a random UUID string, passes it with the given string to
 * ExpressionChecks.checkExpressionValue, then returns that UUID string.
 */
package com.zendetor.api;

import com.walletconnect.ExpressionChecks;

import java.util.UUID;

public final class TrackedUuidFactory {

   public static String newTrackedUuid(String str) {

      String s = UUID.randomUUID().toString();

      ExpressionChecks.checkExpressionValue(s, str);

      return s;

   }


}
