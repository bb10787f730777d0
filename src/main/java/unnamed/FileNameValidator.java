/*
 * Stateless static check of a single path segment; the private constructor keeps it from being
 * instantiated.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Checks that a text can serve as the name of one file on the device's own (ext) storage.
 */
public final class FileNameValidator {
    private FileNameValidator() {
    }

    /**
     * False for an empty name, "." and "..", a name holding '/' or the NUL character, and a name
     * longer than 255 bytes in UTF-8.
     */
    public static boolean isValid(String name) {
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '\0' || c == '/') {
                return false;
            }
        }
        // The length counts UTF-8 bytes, not chars: 100 copies of 'é' are 200 bytes and pass,
        // while 128 of them are 256 bytes and fail.
        return name.getBytes(StandardCharsets.UTF_8).length <= 255;
    }
}
