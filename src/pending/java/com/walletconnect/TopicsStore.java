/*
 * Reads the head of a TopicOperationQueue and turns it into a TopicEntry. peekTopic takes the
 * queue's lock only for the peek, splits the string at "!" and returns an entry for exactly two
 * parts, or null otherwise. Nothing is removed from the queue. The constructor keeps only the
 * executor, so store must be assigned before peekTopic is called.
 */
package com.walletconnect;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class TopicsStore {
    @GuardedBy("TopicsStore.class")
    public static WeakReference<TopicsStore> instance;
    public final Executor executor;
    public TopicOperationQueue store;

    public TopicsStore(SharedPreferences preferences, ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Nullable
    public final synchronized TopicEntry peekTopic() {
        String string;
        TopicOperationQueue topicOperationQueue = this.store;
        synchronized (topicOperationQueue.queue) {
            string = topicOperationQueue.queue.peek();
        }
        Pattern pattern = TopicEntry.TOPIC_PATTERN;
        // stored entries have the form "<first>!<second>"
        if (!TextUtils.isEmpty(string)) {
            // Limit -1 keeps trailing empty parts. "a!" gives "a" and "", so it yields an entry,
            // while "a!b!c" gives three parts and yields null.
            String[] parts = string.split("!", -1);
            if (parts.length == 2) {
                return new TopicEntry(parts[0], parts[1]);
            }
        }
        return null;
    }
}
