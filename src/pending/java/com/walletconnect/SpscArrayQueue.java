/*
 * Bounded single-producer, single-consumer queue stored in an AtomicReferenceArray whose length is
 * a power of two. Indices grow without bound and are masked to slots. Only offer may touch
 * producerIndex and producerLimit, and only poll may touch consumerIndex. A null slot means free
 * and a non-null slot means full. Ordered lazySet writes publish elements and indices between the
 * two threads.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements SimplePlainQueue<E> {
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger( "jctools.spsc.max.lookahead.step", 4096 );
    public final AtomicLong consumerIndex;

    /**
     * Plain field read and written only by the producer; below this index, offer skips the
     * fullness check.
     */
    public long producerLimit;

    public final AtomicLong producerIndex;

    public final int lookAheadStep;

    public final int mask;

    public SpscArrayQueue( final int capacity ) {
        // capacity rounded up to the next power of two
        super( 1 << 32 - Integer.numberOfLeadingZeros( capacity - 1 ) );
        // Example: capacity 5 gives length 8 and mask 7, so index 10 maps to slot 2.
        this.mask = this.length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // Capacity 5 gives a step of min(1, 4096) = 1.
        this.lookAheadStep = Math.min( capacity / 4, SpscArrayQueue.MAX_LOOKAHEAD_STEP );
    }

    @Override
    public final boolean offer( final E e ) {
        if( e == null ) {
            throw new NullPointerException( "Null is not a valid element" );
        } else {
            final long index = this.producerIndex.get();
            final int offset = (int) index & this.mask;
            // Once the cached limit is reached, the queue peeks lookAheadStep slots ahead; if that
            // slot is free, all slots up to it are free, and the limit moves there.
            if( index >= this.producerLimit ) {
                long lookAheadElementOffset = index + lookAheadStep;
                if( get( (int) lookAheadElementOffset & this.mask ) == null ) {
                    producerLimit = lookAheadElementOffset;
                } else if( get( offset ) != null ) {
                    return false;
                }
            }
            // The element is written before the index advances, so poll sees either no element or
            // a complete one.
            lazySet( offset, e );
            this.producerIndex.lazySet( index + 1L );
            return true;
        }
    }

    @Override
    public final E poll() {
        final long index = this.consumerIndex.get();
        final int offset = (int) index & this.mask;
        final E e = get( offset );
        // An empty slot means the producer has not yet published here, so the queue is treated as
        // empty.
        if( e == null ) {
            return null;
        } else {
            // The index advances before the slot is cleared; a cleared slot is what lets offer
            // reuse it.
            this.consumerIndex.lazySet( index + 1L );
            lazySet( offset, null );
            return e;
        }
    }

    @Override
    public final void clear() {
        // Polls until both no element comes back and the indices match, covering an offer that has
        // written its slot but not yet its index.
        while( this.poll() != null || !this.isEmpty() ) {
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }
}
