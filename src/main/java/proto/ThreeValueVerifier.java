/*
 * Singleton enum verifier that accepts only 0, 1 and 2; any other value is out of range.
 */
package proto;

public final class ThreeValueVerifier implements EnumVerifier { public static final EnumVerifier INSTANCE = new ThreeValueVerifier(); @Override public final boolean isInRange(int value) { return value == 0 || value == 1 || value == 2; } }
