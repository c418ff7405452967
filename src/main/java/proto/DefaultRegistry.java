/*
 * Holds a shared DefaultRegistryImpl as the public Registry and hands out the DefaultVerifier
 * singleton.
 */
package proto;

public final class DefaultRegistry {
   public static final Registry INSTANCE = new DefaultRegistryImpl();

   public static EnumVerifier getDefault() {
      return DefaultVerifier.INSTANCE;
   }
}
