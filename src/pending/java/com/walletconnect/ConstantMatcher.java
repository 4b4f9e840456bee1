/*
 * Answers both match queries with the flag fixed at construction, so one instance matches every
 * request or none, whatever the request holds.
 */
package com.walletconnect;

public final class ConstantMatcher extends FieldArithmetic {
   public final boolean enabled;

   @Override
   public final boolean matchesAll() {
      return this.enabled;
   }

   public ConstantMatcher(boolean enabled) {
      super();
      this.enabled = enabled;
   }

   @Override
   public final boolean accepts(Request2 conversionData) {
      return this.enabled;
   }

}
