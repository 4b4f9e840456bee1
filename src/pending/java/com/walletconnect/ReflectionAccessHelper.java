/*
 * Groups two reflection access helpers. One takes the first definite answer from an ordered list
 * of access policies and defaults to allow. The other is a nested accessor chosen once at class
 * load that checks access through AccessibleObject.canAccess when that method exists, and
 * otherwise answers true.
 */
package com.walletconnect;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.List;

public final class ReflectionAccessHelper {

    /**
     * Policies are asked in list order and the first decision that is not INDECISIVE wins. An
     * empty list, or one where every policy is indecisive, gives ALLOW.
     */
    public static AccessPolicy.Decision resolveDecision(Class<?> topLevelClass, List<AccessPolicy> policies) {
        for (AccessPolicy policy : policies) {
            AccessPolicy.Decision decision = policy.decide();
            if (decision != AccessPolicy.Decision.INDECISIVE) {
                return decision;
            }
        }
        return AccessPolicy.Decision.ALLOW;
    }

    public abstract static class ReflectionAccessor {

        public abstract boolean canAccess(Object object, AccessibleObject member);

        public static final ReflectionAccessor DEFAULT_ACCESSOR;
        static {
            Method canAccessMethod = null;
            ReflectionAccessor reflectionAccessor = null;
            // AccessibleObject.canAccess is only looked up on Java 9 and later.
            if (JavaVersionInfo.majorVersion >= 9) {
                try {
                    // Looked up reflectively so this class still loads on runtimes without the
                    // method. A NoSuchMethodException leaves the permissive fallback below in
                    // place.
                    canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                } catch (NoSuchMethodException e) {
                }
                if (canAccessMethod != null) {
                    final Method finalCanAccessMethod = canAccessMethod;
                    reflectionAccessor = new ReflectionAccessor() {
                        @Override
                        public boolean canAccess(Object object, AccessibleObject member) {
                            try {
                                // Calls canAccess on the member with the object as its argument,
                                // and rethrows any reflective failure as an unchecked exception.
                                return (Boolean) finalCanAccessMethod.invoke(member, new Object[]{object});
                            } catch (Exception e) {
                                throw new RuntimeException("Failed invoking canAccess", e);
                            }
                        }
                    };
                }
            }

            // Used before Java 9 or when the lookup failed, and treats every member as accessible.
            if (reflectionAccessor == null) {
                reflectionAccessor = new ReflectionAccessor() {
                    @Override
                    public boolean canAccess(Object object, AccessibleObject member) {
                        return true;
                    }
                };
            }
            DEFAULT_ACCESSOR = reflectionAccessor;
        }
    }


}
