/*
 * Base for iterators that produce each element on demand: hasNext runs fetchNext at most once per
 * element and holds the result, and next returns it and clears the slot so the following hasNext
 * fetches again.
 */
package proto;

import androidx.annotation.Nullable;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LazyIterator<T> implements Iterator<T> {
   // 1 = next value ready, 2 = not computed yet, 3 = done, 4 = computing
   public int state = 2;
   @Nullable
   public T next;

   public LazyIterator() {
   }

   /**
    * Return markDone() at the end; any other return, null included, becomes the next element.
    */
   @Nullable
   public abstract T fetchNext();

   @Nullable
   public final T markDone() {
      this.state = 3;
      return null;
   }

   @Override
   public final boolean hasNext() {
      int current = this.state;
      // State 4 means fetchNext is still running, so calling hasNext from inside it throws.
      if (current == 4) {
         throw new IllegalStateException();
      } else {
         current -= 1;
         if (current != 0) {
            if (current != 2) {
               this.state = 4;
               this.next = this.fetchNext();
               if (this.state != 3) {
                  this.state = 1;
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final T next() {
      if (this.hasNext()) {
         this.state = 2;
         T result = this.next;
         this.next = null;
         return result;
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
