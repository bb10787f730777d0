/*
 * Orders byte arrays shorter first, then by the first byte that differs, compared as signed
 * values.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override
    public final int compare(final Object first, final Object second) {
        final byte[] left = (byte[])first;
        final byte[] right = (byte[])second;
        if (left.length != right.length) {
            // Length alone decides when lengths differ, e.g. 2 bytes against 3 gives -1.
            return left.length - right.length;
        }
        for (int i = 0; i < left.length; ++i) {
            byte value;
            if ((value = left[i]) != right[i]) {
                // Bytes are signed, so (byte)0x80, which is -128, sorts before 1.
                return value - right[i];
            }
        }
        return 0;
    }
}
