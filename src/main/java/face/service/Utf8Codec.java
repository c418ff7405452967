package face.service;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Codec {
    /**
     * Returns the UTF-8 encoded bytes of the given {@link String}.
     */
    public static byte[] toUtf8Bytes(final String value) {
        // A null value throws NullPointerException. Unpaired surrogates are replaced during
        // encoding rather than throwing.
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
