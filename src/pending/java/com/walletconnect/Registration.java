/*
 * Pairs a key with a subscriber method and a volatile active flag that starts true. Equality needs
 * the identical key instance and equal subscribers. The hash adds the key's hash to the hash of
 * the subscriber's methodString.
 */
package com.walletconnect;

public final class Registration {
    public final Object key;
    public final SubscriberMethod subscriber;
    public volatile boolean active;

    public Registration(Object key, SubscriberMethod subscriberMethod) {
        this.key = key;
        this.subscriber = subscriberMethod;
        this.active = true;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Registration) {
            Registration otherReg = (Registration) other;
            return this.key == otherReg.key && subscriber.equals(otherReg.subscriber);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode() + subscriber.methodString.hashCode();
    }
}
