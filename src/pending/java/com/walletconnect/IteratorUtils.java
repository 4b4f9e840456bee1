/*
 * Groups iterator helpers: one that drains an iterator into a collection, an array-backed element
 * source, a shared empty iterator, an iterator over a sequence of iterators, and a one-element
 * lookahead wrapper. The concatenating iterator starts on the shared empty array source. Whenever
 * its current iterator runs dry, it pulls the next one from its meta-iterator or from a deque of
 * saved meta-iterators. A nested concatenating iterator is absorbed rather than wrapped, so its
 * inner iterators are then read directly. The lookahead wrapper holds one element taken from its
 * delegate between peek and next.
 */
package com.walletconnect;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IteratorUtils {

    public static void addAll(AbstractCollection addTo, Iterator elementsToAdd) {
        // The getClass call dereferences the iterator, so a null argument throws
        // NullPointerException before anything is added.
        elementsToAdd.getClass();
        // Consumes the iterator fully; elements that add rejects, such as duplicates in a set, are
        // simply not kept.
        while (elementsToAdd.hasNext()) {
            addTo.add(elementsToAdd.next());
        }
    }


    public static final class ArrayImmutableList<T> extends IndexedIterator<T> {

        /**
         * Shared zero-length instance, used as the concatenating iterator's starting current
         * iterator.
         */
        public static final ArrayImmutableList EMPTY = new ArrayImmutableList<>(new Object[0]);

        public final T[] array;
        public final int offset;

        public ArrayImmutableList(Object[] array) {
            super(0, 0);
            // The caller's array is stored by reference, not copied, so later writes to it are
            // visible through get.
            this.array = (T[]) array;
            this.offset = 0;
        }

        @Override
        public final T get(int index) {
            // The only constructor sets offset to zero, so indices map straight onto the array.
            return array[offset + index];
        }
    }

    public enum EmptyIterator implements Iterator<Object> {
        INSTANCE;

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            EditTextUtils.checkCanRemove(false);
        }
    }

    /**
     * Iterates over the elements of a sequence of iterators; nested instances of this
     * class are merged into the outer one.
     */
    public static final class ConcatenatedIterator<T> implements Iterator<T> {
        /* The last iterator to return an element.  Calls to remove() go to this one. */
        public Iterator<? extends T> lastReturned;

        /**
         * Starting on an empty source makes the first hasNext go straight to the meta-iterator.
         */
        public Iterator<? extends T> currentIterator = ArrayImmutableList.EMPTY;
        public Iterator<? extends Iterator<? extends T>> metaIterator;

        /* Meta-iterators saved from merged nested iterators, to continue with later. */
        public ArrayDeque<Iterator<? extends Iterator<? extends T>>> deque;

        public ConcatenatedIterator(ConcatIterables.IteratorOfIterators metaIterator) {
            this.metaIterator = metaIterator;
        }

        @Override
        public final boolean hasNext() {
            for (; ; ) {
                if (currentIterator.hasNext()) {
                    return true;
                }

                // Pops saved meta-iterators until one has more iterators left. When none do,
                // metaIterator is nulled and the whole sequence is exhausted.
                Iterator<? extends Iterator<? extends T>> topMetaIt = null;
                while (metaIterator == null || !metaIterator.hasNext()) {
                    if (deque != null && !deque.isEmpty()) {
                        metaIterator = deque.removeFirst();
                    } else {
                        metaIterator = null;
                        return false;
                    }
                }
                topMetaIt = metaIterator;

                // The new current iterator may itself be empty; the outer loop then simply
                // advances again.
                currentIterator = topMetaIt.next();

                if (currentIterator instanceof ConcatenatedIterator) {
                    ConcatenatedIterator<? extends T> forMerge = (ConcatenatedIterator<? extends T>) currentIterator;
                    currentIterator = forMerge.currentIterator;

                    if (deque == null) {
                        deque = new ArrayDeque<>();
                    }
                    // The outer meta-iterator is saved first, so it resumes only after everything
                    // the nested iterator still owes.
                    deque.addFirst(metaIterator);

                    if (forMerge.deque != null) {
                        // Taking from the tail and pushing on the front keeps the nested deque's
                        // order. For example, outer deque [M1] and nested deque [D1, D2] with
                        // outer meta Mo become [D1, D2, Mo, M1], and the nested meta-iterator runs
                        // before all of them. This drains the nested iterator's deque.
                        while (!forMerge.deque.isEmpty()) {
                            deque.addFirst(forMerge.deque.removeLast());
                        }
                    }
                    metaIterator = forMerge.metaIterator;
                }
            }
        }

        @Override
        public final T next() {
            if (hasNext()) {
                // Recorded after hasNext has advanced, so remove reaches the inner iterator that
                // actually produced the element.
                lastReturned = currentIterator;
                return currentIterator.next();
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public final void remove() {
            EditTextUtils.checkCanRemove(lastReturned != null);
            lastReturned.remove();
            // Cleared so that a second remove without a new next reaches checkCanRemove with
            // false.
            lastReturned = null;
        }
    }

    public static final class PeekingIterator<E> implements Iterator<E> {

        public final Iterator<? extends E> delegate;
        public boolean hasPeeked;
        public E peekedElement;

        /** Creates a new peeking iterator. */
        public PeekingIterator(Iterator<? extends E> delegate) {
            delegate.getClass();
            this.delegate = delegate;
        }

        @Override
        public final boolean hasNext() {
            // A cached element counts as available even when the delegate itself is exhausted.
            return hasPeeked || delegate.hasNext();
        }

        @Override
        public final E next() {
            if (!hasPeeked) {
                return delegate.next();
            }
            E result = peekedElement;
            hasPeeked = false;
            // Clears the cache so that the next call reads from the delegate again and the
            // returned element is no longer referenced.
            peekedElement = null;
            return result;
        }

        @Override
        public final void remove() {
            // After peek, the delegate has already moved past the element that next would return,
            // so its remove would act on the wrong element.
            ArgbEvaluator.checkState("Can't remove after you've peeked at next", !hasPeeked);
            delegate.remove();
        }

        public final E peek() {
            if (!hasPeeked) {
                // On an exhausted delegate this throws, as the Iterator contract's next does, and
                // nothing is cached.
                peekedElement = delegate.next();
                hasPeeked = true;
            }
            return peekedElement;
        }

    }

}
