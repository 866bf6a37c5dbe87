/*
 * Wraps an iterator and yields each element paired with its zero-based position, counting calls to
 * next(). The wrapper is read-only, so remove() always throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class IndexingIterator<T> implements Iterator<IndexedValue<? extends T>>, KMappedMarker {
   public int index;
   public final Iterator<T> iterator;

   public IndexingIterator(Iterator<? extends T> iterator) {
      Intrinsics.checkNotNullParameter(iterator, "iterator");
      this.iterator = (Iterator<T>) iterator;
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final IndexedValue<T> next() {
      // The counter advances before the wrapped next() runs, so if that call throws, the index is
      // still used up. After Integer.MAX_VALUE calls the int wraps negative and
      // EmptyLists.throwIndexOverflow() is called.
      int index = this.index;
      this.index = index + 1;
      if (index < 0) {
         EmptyLists.throwIndexOverflow();
      }

      T item = this.iterator.next();
      return new IndexedValue<>(index, item);
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
