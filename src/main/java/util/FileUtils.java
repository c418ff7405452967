/*
 * Reads a whole file into memory in one call and turns any I/O failure into a null result, which
 * callers must check.
 */
package util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads files.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The file's bytes, or null when it cannot be read.
     */
    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
