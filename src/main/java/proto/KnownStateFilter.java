/*
 * Enum verifier that accepts exactly 0, 1 and 2; any other value, such as 3 or -1, returns false.
 */
package proto;

public final class KnownStateFilter implements EnumVerifier {
   public static final EnumVerifier INSTANCE = new KnownStateFilter();

   @Override
   public final boolean isInRange(int value) {
      boolean accepted;
      if (value != 0 && value != 1 && value != 2) {
         accepted = false;
      } else {
         accepted = true;
      }

      return accepted;
   }
}
