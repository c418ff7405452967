/*
 * Wraps a list with a Transformer, choosing RandomAccessTransformedList when the source list
 * implements RandomAccess.
 */
package proto;

import java.util.List;
import java.util.RandomAccess;

public final class ListWrappers {

  public static List wrapList(List list, Transformer function) {
    return list instanceof RandomAccess
        ? new RandomAccessTransformedList(list, function)
        : new TransformedList(list, function);
  }
}
