/*
 * Keeps topic operations as strings in a deque and restores them from SharedPreferences. They are
 * stored under the key "topic_operation_queue" as one comma-joined string. load builds a fresh
 * instance and refills the deque inside a block synchronized on the deque itself.
 */
package com.walletconnect;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TopicOperationQueue
{
    public final String queueKey;
    
    public final String separator;
    
    public final Executor executor;
    
    /**
     * Every access should hold this deque's own monitor, as load does.
     */
    @GuardedBy("internalQueue")
    @VisibleForTesting
    public final ArrayDeque<String> queue;
    
    public final SharedPreferences preferences;
    
    public TopicOperationQueue(final SharedPreferences preferences, final Executor executor) {
        this.queue = new ArrayDeque<String>();
        this.preferences = preferences;
        this.queueKey = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }
    
    /**
     * Marked for a worker thread because it reads SharedPreferences synchronously.
     */
    @WorkerThread
    public static TopicOperationQueue load(final SharedPreferences sharedPreferences, final Executor executor) {
        final TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, executor);
        synchronized (topicOperationQueue.queue) {
            topicOperationQueue.queue.clear();
            final String string = topicOperationQueue.preferences.getString(topicOperationQueue.queueKey, "");
            // Stored text without a comma loads nothing. A lone "a" gives an empty queue, while
            // "a,b," splits with limit -1 into a, b and "". The empty piece is skipped, leaving a
            // then b.
            if (!TextUtils.isEmpty(string) && string.contains(topicOperationQueue.separator)) {
                final String[] split = string.split(topicOperationQueue.separator, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (final String s : split) {
                    if (!TextUtils.isEmpty(s)) {
                        topicOperationQueue.queue.add(s);
                    }
                }
            }
            return topicOperationQueue;
        }
    }
}
