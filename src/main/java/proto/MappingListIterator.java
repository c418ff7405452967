/*
 * List iterator whose transform applies the function held in source.transform, the TransformedList
 * passed at construction.
 */
package proto;

import java.util.ListIterator;

public final class MappingListIterator extends TransformingListIterator {
   public final TransformedList source;

   public MappingListIterator(TransformedList source, ListIterator iterator) {
      super(iterator);
      this.source = source;
   }

   @Override
   public final Object transform(Object value) {
      return this.source.transform.apply(value);
   }
}
