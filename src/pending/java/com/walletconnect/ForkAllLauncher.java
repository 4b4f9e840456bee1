/*
 * Applied to a ForkScope.Builder, this adds one ForkTask per target in list order. All tasks share
 * the same scope, context and parent. It returns Unit, and an empty target list leaves the builder
 * unchanged.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.List;

public final class ForkAllLauncher extends Lambda implements Function1 {
   public final List<ForkTarget> targets;
   public final ForkScope forkScope;
   public final ForkContext context;
   public final ForkTarget parent;

   public ForkAllLauncher(ArrayList targets, ForkScope forkScope, ForkContext context, ForkTarget parent) {
      super(1);
      this.targets = targets;
      this.forkScope = forkScope;
      this.context = context;
      this.parent = parent;
   }

   @Override
   public final Object invoke(Object o) {
      ForkScope.Builder builder = (ForkScope.Builder) o;
      Intrinsics.checkNotNullParameter(builder, "$this$runForkingPoint");
      for (ForkTarget target : this.targets) {
         builder.add(new ForkTask(this.forkScope, this.context, target, this.parent));
      }
      return Unit.INSTANCE;
   }
}
