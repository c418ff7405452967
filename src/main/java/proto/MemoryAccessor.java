/*
 * Exposes the Memory class object from libcore.io, alongside a ZERO constant that always holds 0.
 */
package proto;

import libcore.io.Memory;

public final class MemoryAccessor {

  public static final int ZERO;

  static {
    ZERO = 0;
    Class<Memory> memoryClass = Memory.class;
  }

  public static Class getMemoryClass() {
    return Memory.class;
  }

}
