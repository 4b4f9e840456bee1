/*
 * Small helpers: a builder for a Bundle with one string entry and a concatenation of a string, a
 * long and a string. There is also a transformer that returns an entry's value and a task
 * continuation that returns -1 whatever the task.
 */
package com.walletconnect;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class BundleHelper implements Transformer, Continuation {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String concat(String s1, long s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    @Override
    public Object apply(Object o) {
        ApiResult.Payload.Entry entry = (ApiResult.Payload.Entry) o;
        return entry.value;
    }

    @Override
    public Object then(Task task) {
        return -1;
    }
}
