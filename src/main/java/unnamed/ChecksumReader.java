/*
 * Streams an asset through CRC32 in 8 KB blocks, so an asset of any size needs only the one
 * buffer.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * Reads the CRC-32 checksum of one of the app's assets.
 */
public final class ChecksumReader {

    private final Context context;
    /** The AssetManager access mode the asset is opened with. */
    private final int accessMode;

    public ChecksumReader(Context context, int accessMode) {
        this.context = context;
        this.accessMode = accessMode;
    }

    /**
     * Returns the checksum of the named asset as an int, or null when it can't be read.
     */
    public final Integer read(String name) {
        CRC32 crc = new CRC32();
        byte[] buffer = new byte[8192];
        // try-with-resources closes the stream even when reading fails. A missing asset throws
        // from open and leads to the same null result.
        try (InputStream in = context.getAssets().open(name, accessMode)) {
            int count;
            while ((count = in.read(buffer)) != -1) {
                crc.update(buffer, 0, count);
            }
        } catch (IOException e) {
            return null;
        }
        // getValue holds an unsigned 32-bit value in a long. The cast keeps the low 32 bits, so
        // 0xFFFFFFFF becomes -1.
        return (int) crc.getValue();
    }
}
