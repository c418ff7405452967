/*
 * Shares one StatusCategory as an Iterator and one ErrorMapper as an Iterable; both getters return
 * those same objects on every call.
 */
package proto;

import java.util.Iterator;

public final class EmptyCollections {
   public static final Iterator EMPTY_ITERATOR = new StatusCategory();
   public static final Iterable EMPTY_ITERABLE = new ErrorMapper();

   public static Iterable getEmptyIterable() {
      return EMPTY_ITERABLE;
   }

   public static Iterator getEmptyIterator() {
      return EMPTY_ITERATOR;
   }
}
