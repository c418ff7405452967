package proto;

import java.util.ListIterator;

public final class MappingListIterator extends TransformingListIterator {
   public final TransformingList source;

   public MappingListIterator(TransformingList source, ListIterator iterator) {
      super(iterator);
      this.source = source;
   }

   @Override
   public final Object transform(Object value) {
      return this.source.function.apply(value);
   }
}
