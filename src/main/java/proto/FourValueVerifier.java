/*
 * Singleton enum verifier that accepts 0, 1, 2 and 3 and rejects every other value.
 */
package proto;

public final class FourValueVerifier implements EnumVerifier { public static final EnumVerifier INSTANCE = new FourValueVerifier(); @Override public final boolean isInRange(int value) { return value == 0 || value == 1 || value == 2 || value == 3; } }
