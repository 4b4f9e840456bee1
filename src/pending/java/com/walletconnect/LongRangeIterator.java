/*
 * Yields the long values from first to last by step, including last, and reports through hasMore
 * whether a value remains.
 */
package com.walletconnect;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends LongIterator {
  public final long end;
  public boolean hasMore;
  public long next;
  public final long step;

  public LongRangeIterator(long first, long last, long step) {
    this.step = step;
    this.end = last;
    boolean z = true;
    // The range is empty when step is positive and first > last, or when step is not positive and
    // first < last; a step of 0 follows the second rule. An empty iterator starts at last with
    // hasMore false.
    if (step > 0) {
      if (first > last) {
        z = false;
      }
    } else if (first < last) {
      z = false;
    }
    this.hasMore = z;
    this.next = z ? first : last;
  }

  @Override // com.walletconnect.LongIterator
  public final long nextLong() {
    long value = this.next;
    // The walk stops only on equality with end, so last must be reachable from first in whole
    // steps. For example, 1 to 5 by 2 yields 1, 3 and 5, and the call that returns 5 clears
    // hasMore.
    if (value != this.end) {
      this.next = this.step + value;
    } else if (this.hasMore) {
      this.hasMore = false;
    } else {
      throw new NoSuchElementException();
    }
    return value;
  }

  @Override // java.util.Iterator
  public final boolean hasNext() {
    return this.hasMore;
  }
}
