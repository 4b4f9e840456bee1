/*
 * Stateless singleton function that takes a BuiltIns and returns its Unit type, which is passed to
 * Intrinsics.e with the label "unitType" before being returned.
 */
package com.walletconnect;

public final class UnitTypeProvider extends AbstractLambda implements Function1 {
   public static final UnitTypeProvider INSTANCE = new UnitTypeProvider();

   @Override
   public final Object invoke(Object o) {
      BuiltIns $this$null = (BuiltIns) o;
      Intrinsics.f($this$null, "$this$null");
      SimpleType unitType = $this$null.getUnitType();
      Intrinsics.e(unitType, "unitType");
      return unitType;
   }

   public UnitTypeProvider() {
      super(1);
   }
}
