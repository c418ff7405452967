/*
 * Freezes and merges list-valued message fields, reading and writing each list through
 * UnsafeMemory at a field offset. makeImmutable swaps in or freezes a read-only form; mergeList
 * makes the target list writable and large enough, then appends the source items, treating
 * LazyTextList, MarkerInterface StateInfo lists and plain lists as separate cases.
 */
package proto;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedFieldMerger extends ListFieldHandler {
  /** Class of lists that are already unmodifiable. */
  public static final Class UNMODIFIABLE_LIST_CLASS =
      Collections.unmodifiableList(Collections.emptyList()).getClass();

  public RepeatedFieldMerger() {
    super(null);
  }

  @Override
  public final void makeImmutable(Object message, long offset) {
    // A null field throws NullPointerException at getClass; already-unmodifiable lists and
    // StateInfo lists stay in place, with the StateInfo frozen only if it was still mutable.
    List list = (List) UnsafeMemory.getObject(message, offset);
    List immutable;
    if (list instanceof LazyTextList) {
      immutable = ((LazyTextList) list).unmodifiableView();
    } else {
      if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
        return;
      }
      if (list instanceof MarkerInterface && list instanceof StateInfo) {
        StateInfo state = (StateInfo) list;
        if (state.isMutable()) {
          state.freeze();
        }
        return;
      }
      immutable = Collections.unmodifiableList(list);
    }
    UnsafeMemory.putObject(message, offset, immutable);
  }

  @Override
  public final void mergeList(Object target, Object source, long offset) {
    List other = (List) UnsafeMemory.getObject(source, offset);
    int otherSize = other.size();
    List mine = (List) UnsafeMemory.getObject(target, offset);
    // An empty target is swapped for a new empty list sized to the source, but since its size
    // stays 0 the final store puts the source list object itself in the target field.
    if (mine.isEmpty()) {
      if (mine instanceof LazyTextList) {
        mine = new LazyTextArrayList(otherSize);
      } else if (mine instanceof MarkerInterface && mine instanceof StateInfo) {
        mine = ((StateInfo) mine).copyWithCapacity(otherSize);
      } else {
        mine = new ArrayList<>(otherSize);
      }
      UnsafeMemory.putObject(target, offset, mine);
    } else {
      AbstractList copy;
      // Example: target [x] of the unmodifiable class, source [y, z]: an ArrayList of capacity 3
      // takes x, then y and z are appended, and that list stays in the field.
      if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(mine.getClass())) {
        ArrayList arrayCopy = new ArrayList<>(mine.size() + otherSize);
        copy = arrayCopy;
        arrayCopy.addAll(mine);
        UnsafeMemory.putObject(target, offset, copy);
        mine = copy;
      } else if (!(mine instanceof ReadOnlyListView)) {
        if (mine instanceof MarkerInterface && mine instanceof StateInfo) {
          StateInfo state = (StateInfo) mine;
          if (!state.isMutable()) {
            mine = state.copyWithCapacity(mine.size() + otherSize);
            UnsafeMemory.putObject(target, offset, mine);
          }
        }
      } else {
        LazyTextArrayList lazyCopy = new LazyTextArrayList(mine.size() + otherSize);
        copy = lazyCopy;
        ReadOnlyListView view = (ReadOnlyListView) mine;
        lazyCopy.addAll(lazyCopy.size(), view);
        UnsafeMemory.putObject(target, offset, copy);
        mine = copy;
      }
    }
    int size = mine.size();
    int otherCount = other.size();
    if (size > 0 && otherCount > 0) {
      mine.addAll(other);
    }
    UnsafeMemory.putObject(target, offset, size > 0 ? mine : other);
  }

  public RepeatedFieldMerger(MergerToken token) {
    super(null);
  }
}
