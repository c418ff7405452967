/*
 * Reads and writes floats and doubles as raw int and long bits through the inherited getInt,
 * getLong, putInt and putLong. Boolean and byte writes, and boolean reads, pick a big- or
 * little-endian helper in UnsafeAccess from IS_BIG_ENDIAN on each call.
 */
package proto;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor2 {
    @Override
    public final float getFloat(Object target, long offset) {
        // The bit pattern is reinterpreted without conversion, so a stored int of 0x3f800000 reads
        // back as 1.0f.
        return Float.intBitsToFloat(getInt(target, offset));
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(getLong(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits maps every NaN to one canonical pattern, so a NaN's payload bits are not
        // kept when written.
        putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits likewise folds all NaNs into the canonical one before the long is
        // stored.
        putLong(target, offset, Double.doubleToLongBits(value));
    }

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        // The byte order flag is checked on every write instead of choosing one helper at
        // construction.
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putBooleanBigEndian(target, offset, value);
        } else {
            UnsafeAccess.putBooleanLittleEndian(target, offset, value);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(target, offset, value);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(target, offset);
        }
        return UnsafeAccess.getBooleanLittleEndian(target, offset);
    }
}
