/*
 * Pool of reusable segments split into buckets chosen by thread ID, so a thread mostly works with
 * its own bucket. Each bucket is a linked stack held in an AtomicReference, and the limit field of
 * the head segment records the bucket's running total. take pops the head or makes a new segment,
 * and recycle pushes a detached segment back on.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {
    // Put into a bucket while a thread takes from it, so others leave it alone.
    public static final PoolSegment EMPTY_SEGMENT;

    /**
     * The highest power of two not above 2 × CPUs − 1. For example, 4 CPUs give 7, so there are 4
     * buckets. Because the count is a power of two, the masks in recycle and take can pick a
     * bucket with a bitwise AND.
     */
    public static final int HASH_BUCKET_COUNT;

    public static final AtomicReference<PoolSegment>[] HASH_BUCKETS;

    static {
        EMPTY_SEGMENT = new PoolSegment(new byte[0], 0, 0, false, false);
        int highestOneBit = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        HASH_BUCKET_COUNT = highestOneBit;
        AtomicReference<PoolSegment>[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference<>();
        }
        HASH_BUCKETS = atomicReferenceArr;
    }

    public static final void recycle(PoolSegment segment) {
        // Only segments that are unlinked from any list are accepted.
        if (!(segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Shared segments are dropped instead of being pooled.
        if (segment.shared) {
            return;
        }
        int index = (int) (Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1L));
        AtomicReference<PoolSegment> atomicReference = HASH_BUCKETS[index];
        PoolSegment first = atomicReference.get();
        // Another thread is in take on this bucket, so this segment is dropped.
        if (first == EMPTY_SEGMENT) {
            return;
        }
        int firstLimit = first == null ? 0 : first.limit;
        // A bucket holds at most 64 KiB.
        if (firstLimit >= 65536) {
            return;
        }
        segment.next = first;
        segment.pos = 0;
        // The limit is set to the bucket's new total, counting 8192 per segment. For example, a
        // head with limit 16384 gives 24576.
        segment.limit = firstLimit + 8192;
        boolean stored = true;
        // The compare-and-set is retried only while the head is unchanged. If another thread
        // changed the head, the push is abandoned and the segment is unlinked again.
        while (!atomicReference.compareAndSet(first, segment)) {
            if (atomicReference.get() != first) {
                stored = false;
                break;
            }
        }
        if (!stored) {
            segment.next = null;
        }
    }

    public static final PoolSegment take() {
        int index = (int) (Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1L));
        AtomicReference<PoolSegment> atomicReference = HASH_BUCKETS[index];
        PoolSegment lock = EMPTY_SEGMENT;
        // Swapping in the marker locks the bucket for this thread until the head is put back.
        PoolSegment first = atomicReference.getAndSet(lock);
        // Another thread already holds the bucket, so a fresh segment is made and the bucket is
        // left alone.
        if (first == lock) {
            return new PoolSegment();
        }
        if (first == null) {
            // The bucket was empty. Setting it back to null releases the lock.
            atomicReference.set(null);
            return new PoolSegment();
        }
        // Putting the rest of the stack back also releases the lock.
        atomicReference.set(first.next);
        first.next = null;
        // The limit is cleared because it held the bucket's running total, not this segment's own
        // data.
        first.limit = 0;
        return first;
    }
}
