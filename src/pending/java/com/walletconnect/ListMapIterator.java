/*
 * Walks a HybridMap's entries in two phases: first its list of entries by position, then its
 * overflow map through an entry-set iterator created on first need. The position starts at -1 and
 * keeps counting past the end of the list. remove() deletes from whichever source produced the
 * last entry.
 */
package com.walletconnect;

import java.util.Iterator;
import java.util.Map;

public final class ListMapIterator implements Iterator {
   public boolean canRemove;
   public Iterator mapIterator;
   public final HybridMap owner;
   public int index;

   public final Iterator getMapIterator() {
      if (this.mapIterator == null) {
         this.mapIterator = this.owner.overflowEntries.entrySet().iterator();
      }

      return this.mapIterator;
   }

   @Override
   public boolean hasNext() {
      boolean hasMore;
      // Past the last list slot, more entries exist only if the overflow map still has some.
      if (this.index + 1 >= this.owner.entries.size()) {
         if (!this.owner.overflowEntries.isEmpty()) {
            hasMore = this.getMapIterator().hasNext();
         } else {
            hasMore = false;
         }

         if (!hasMore) {
            return false;
         }
      }

      return true;
   }

   @Override
   public Object next() {
      this.canRemove = true;
      ++this.index;
      return (Map.Entry) (this.index < this.owner.entries.size() ? this.owner.entries.get(this.index) : this.getMapIterator().next());
   }

   @Override
   public void remove() {
      if (!this.canRemove) {
         throw new IllegalStateException("remove() was called before next()");
      } else {
         this.canRemove = false;
         this.owner.checkMutable();
         if (this.index < this.owner.entries.size()) {
            // The post-decrement passes the current position and then steps back, so the next call
            // to next() reads that position again.
            this.owner.removeEntryAt(this.index--);
         } else {
            this.getMapIterator().remove();
         }

      }
   }

   public ListMapIterator(HybridMap owner) {
      this.owner = owner;
      this.index = -1;
   }
}
