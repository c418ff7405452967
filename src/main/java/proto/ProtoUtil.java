/*
 * Collects shared constants and small helpers for the message runtime: charsets, an empty array,
 * buffer and coded input, null checks, hashing, merging and a UTF-8 check.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaaj;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ProtoUtil {
    public static final ByteBuffer EMPTY_BYTE_BUFFER;
    public static final Charset ISO_8859_1;
    public static final Charset UTF_8;
    public static final CodedInput EMPTY_CODED_INPUT;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    static {
        UTF_8 = Charset.forName("UTF-8");
        ISO_8859_1 = Charset.forName("ISO-8859-1");
        EMPTY_BYTE_BUFFER = ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        // The empty coded input wraps the empty array with offset and length 0 and a size limit of
        // 0; a zbaaj from that call is rethrown unchecked, which fails class loading.
        ArrayCodedInput arrayCodedInput = new ArrayCodedInput(EMPTY_BYTE_ARRAY, 0, 0, false, null);
        try {
            arrayCodedInput.setSizeLimit(0);
        } catch (zbaaj e) {
            throw new IllegalArgumentException(e);
        }
        EMPTY_CODED_INPUT = arrayCodedInput;
    }

    public static boolean isLazy(MessageOrBuilder messageOrBuilder) {
        if (messageOrBuilder instanceof LazyField) {
            throw null;
        }
        return false;
    }

    public static Object mergeFrom(Object destination, Object source) {
        // Merges by turning destination into a builder, applying source on top and building a new
        // object.
        return ((MessageOrBuilder) destination).toBuilder().mergeFrom((MessageOrBuilder) source).build();
    }

    public static String toStringUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    public static int hashBoolean(boolean value) {
        // The same two constants Boolean.hashCode uses.
        return value ? 1231 : 1237;
    }

    public static int hashBytes(byte[] bytes) {
        // Seeds the hash with the length and maps a result of 0 to 1; for bytes {1, 2}: 2, then
        // 2*31+1 = 63, then 63*31+2 = 1955.
        int hashBytesWithSeed = hashBytesWithSeed(bytes.length, bytes, 0, bytes.length);
        if (hashBytesWithSeed == 0) {
            return 1;
        }
        return hashBytesWithSeed;
    }

    public static int hashBytesWithSeed(int hash, byte[] bytes, int offset, int length) {
        for (int index = 0; index < length; index++) {
            // Bytes are signed, so values above 127 lower the hash; int overflow wraps silently.
            hash = (hash * 31) + bytes[offset + index];
        }
        return hash;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32, as Long.hashCode does.
        return (int) ((value >>> 32) ^ value);
    }

    public static Object checkNotNull(Object obj) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException();
    }

    public static Object checkNotNullWithMessage(Object obj, String message) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(message);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return Utf8.isValid(bytes);
    }
}
