/*
 * Reports shutdown progress as Outcome values through StateSource. Ready, Running and
 * ShuttingDown.Default each expose one shared instance. They have no constructor that blocks new
 * ones and no equals override, so comparing by identity works only when callers use instance.
 * WithReason carries a ShutdownReason and compares by value.
 */
package com.walletconnect;

public interface ShutdownState extends StateSource<ShutdownState.Outcome>
{
    public static abstract class Outcome
    {
        public static final class Ready extends Outcome
        {
            public static final Ready instance;
            
            static {
                instance = new Ready();
            }
        }
        
        public static final class Running extends Outcome
        {
            public static final Running instance;
            
            static {
                instance = new Running();
            }
        }
        
        public abstract static class ShuttingDown extends Outcome
        {
            /**
             * The int argument is ignored.
             */
            public ShuttingDown(final int i) {
            }
            
            public static final class Default extends ShuttingDown
            {
                public static final Default instance;
                
                static {
                    instance = new Default();
                }
                
                public Default() {
                    super(0);
                }
            }
            
            public static final class WithReason extends ShuttingDown
            {
                public final ShutdownReason shutdownReason;
                
                /**
                 * The no-argument and int constructors both end with ShutdownReason.DEFAULT; the
                 * int is ignored.
                 */
                public WithReason() {
                    this(0);
                }
                
                public WithReason(final int i) {
                    this(ShutdownReason.DEFAULT);
                }
                
                public WithReason(final ShutdownReason shutdownReason) {
                    super(0);
                    Intrinsics.f((Object)shutdownReason, "shutdownReason");
                    this.shutdownReason = shutdownReason;
                }
                
                @Override
                public boolean equals(final Object o) {
                    if (this == o) {
                        return true;
                    }
                    if (!(o instanceof WithReason)) {
                        return false;
                    }
                    final WithReason withReason = (WithReason)o;
                    // Two WithReason values with the same reason are equal, so compare them with
                    // equals rather than ==.
                    return Intrinsics.a((Object)this.shutdownReason, (Object)withReason.shutdownReason);
                }
                
                @Override
                public int hashCode() {
                    // Hashes only the reason, matching equals.
                    return this.shutdownReason.hashCode();
                }
                
                @Override
                public String toString() {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("WithReason(shutdownReason=");
                    sb.append(this.shutdownReason);
                    sb.append(")");
                    return sb.toString();
                }
            }
        }
    }
}
