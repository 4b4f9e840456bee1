/*
 * Starts and drains purchase tracking built on PurchaseCache, wrapping each step in ExceptionGuard
 * so failures are handed to it instead of being thrown. initialize returns early unless the
 * billing Purchase class is present, sets up the cache's store once under the Companion lock, and,
 * if the store is enabled, either starts a billing connection carrying a PurchaseQueryTask or
 * queries purchases directly, depending on billing version. flushCache, called by the flush tasks,
 * logs the stored purchases with the cached product details and then empties the purchase map.
 */
package com.walletconnect;

import android.content.Context;

import androidx.annotation.RestrictTo;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class PurchaseTracker {
    public static final PurchaseTracker INSTANCE = new PurchaseTracker();

    public static final void initialize(Context context) {
        if (ExceptionGuard.isDisabled(PurchaseTracker.class)) {
            return;
        }
        try {
            // Nothing to track when the billing library is not on the classpath.
            if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") == null) {
                return;
            }
            PurchaseCache purchaseCache;
            // Holding the Companion lock makes the flag check and store.init one step, so two
            // concurrent initialize calls can't both run init here.
            synchronized (PurchaseCache.Companion) {
                AtomicBoolean initialized = null;
                if (!ExceptionGuard.isDisabled(PurchaseCache.class)) {
                    try {
                        initialized = PurchaseCache.initialized;
                    } catch (Throwable th) {
                        ExceptionGuard.handle(PurchaseCache.class, th);
                    }
                }
                if (!initialized.get()) {
                    PurchaseCache.store.init(context);
                    AtomicBoolean initializedFlag = null;
                    if (!ExceptionGuard.isDisabled(PurchaseCache.class)) {
                        try {
                            initializedFlag = PurchaseCache.initialized;
                        } catch (Throwable th) {
                            ExceptionGuard.handle(PurchaseCache.class, th);
                        }
                    }
                    // The flag is set only after init returns, so an init that throws leaves it
                    // false and a later initialize tries again.
                    initializedFlag.set(true);
                }
                purchaseCache = PurchaseCache.getInstance();
            }
            if (purchaseCache != null) {
                if (PurchaseCache.store.isEnabled().get()) {
                    // On newer billing versions the query is handed to startConnection as a
                    // PurchaseQueryTask instead of running here.
                    if (PurchaseUtils.isNewBillingVersion()) {
                        if (!ExceptionGuard.isDisabled(purchaseCache)) {
                            try {
                                purchaseCache.startConnection(new PurchaseQueryTask(purchaseCache));
                            } catch (Throwable th) {
                                ExceptionGuard.handle(purchaseCache, th);
                            }
                        }
                    } else {
                        purchaseCache.queryPurchases();
                    }
                }
            }
        } catch (Throwable th) {
            ExceptionGuard.handle(PurchaseTracker.class, th);
        }
    }

    public static final void flushCache(PurchaseTracker purchaseTracker) {
        if (ExceptionGuard.isDisabled(PurchaseTracker.class)) {
            return;
        }
        try {
            if (!ExceptionGuard.isDisabled(purchaseTracker)) {
                try {
                    ConcurrentHashMap purchases = PurchaseCache.store.getPurchases();
                    ConcurrentHashMap productDetails = null;
                    if (!ExceptionGuard.isDisabled(PurchaseCache.class)) {
                        try {
                            // Stays null when the guard disables PurchaseCache, and logPurchases
                            // then receives null.
                            productDetails = PurchaseCache.productDetails;
                        } catch (Throwable th) {
                            ExceptionGuard.handle(PurchaseCache.class, th);
                        }
                    }
                    PurchaseUtils.logPurchases(purchases, productDetails);
                    // Reached only after logging returns; if logPurchases throws, the inner catch
                    // skips this clear and the purchases remain for the next flush.
                    PurchaseCache.store.getPurchases().clear();
                } catch (Throwable th) {
                    ExceptionGuard.handle(purchaseTracker, th);
                }
            }
        } catch (Throwable th2) {
            ExceptionGuard.handle(PurchaseTracker.class, th2);
        }
    }
}
