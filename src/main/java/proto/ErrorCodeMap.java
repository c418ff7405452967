/*
 * Fills the seven-slot table once at class load: slots 0 to 6 take distinct values 1 to 7, none
 * left at 0; slot 4 gets 2, slot 1 gets 7.
 */
package proto;

// Ordinal-to-case lookup table built when the class loads.
public final class ErrorCodeMap {
   public static final int[] SWITCH_MAP;

   static {
      // Its result is discarded; the call simply runs before the table is built.
      ProtoRuntime2.values();
      SWITCH_MAP = new int[7];

      try {
         SWITCH_MAP[3] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         SWITCH_MAP[4] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         SWITCH_MAP[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         SWITCH_MAP[5] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         SWITCH_MAP[6] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         SWITCH_MAP[0] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         SWITCH_MAP[1] = 7;
      } catch (NoSuchFieldError e) {
      }

   }
}
