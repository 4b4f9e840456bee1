/*
 * Describes one event-subscriber method by its reflective Method, event type, thread mode,
 * priority and sticky flag. Equality compares a lazily built signature made of the declaring
 * class, method name and event type, while the hash comes from the Method alone.
 */
package com.walletconnect;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public String signature;
    public final Class<?> eventType;
    public final Method method;
    public final int priority;
    public final boolean sticky;
    public final ThreadMode threadMode;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    public final synchronized void buildSignature() {
        // The signature is built once and reused. The synchronized method keeps concurrent first
        // callers from building it twice. Example: method onEvent in com.a.Foo taking com.a.Msg
        // gives "com.a.Foo#onEvent(com.a.Msg".
        if (this.signature == null) {
            StringBuilder sb = new StringBuilder(64);
            sb.append(this.method.getDeclaringClass().getName());
            sb.append('#');
            sb.append(this.method.getName());
            sb.append('(');
            sb.append(this.eventType.getName());
            this.signature = sb.toString();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubscriberMethod)) {
            return false;
        }
        buildSignature();
        SubscriberMethod subscriberMethod = (SubscriberMethod) obj;
        // The other object's signature is built under its own lock, because buildSignature
        // synchronizes on its receiver.
        subscriberMethod.buildSignature();
        return this.signature.equals(subscriberMethod.signature);
    }

    @Override
    public final int hashCode() {
        // Method.hashCode combines the declaring class name and the method name, so two objects
        // with equal signatures also get equal hashes.
        return this.method.hashCode();
    }
}
