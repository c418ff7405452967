/*
 * Enum verifier, shared as a singleton, that accepts only 0 to 3 and rejects any other value.
 */
package proto;

public final class FourValueChecker implements EnumVerifier { public static final EnumVerifier INSTANCE = new FourValueChecker(); @Override public final boolean isInRange(int value) { return value == 0 || value == 1 || value == 2 || value == 3; } }
