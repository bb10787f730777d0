/*
 * Locates a data map in a font's meta table and returns a FontTable pointing at the root table of
 * that map's blob. It walks the sfnt table directory in big-endian order to find the meta table,
 * then walks that table's data maps for an Emji or emji tag. It then switches to little-endian to
 * resolve the blob's root offset and vtable. Any failure, including a missing table or entry, is
 * rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public final class FontTableReader {
    public static FontTable readFontTable(MappedByteBuffer buffer) {
        try {
            // duplicate gives a separate position, so reading here does not move the caller's
            // buffer.
            ByteBuffer copy = buffer.duplicate();
            ByteBufferReader reader = new ByteBufferReader(copy);

            // Skipping the sfnt version
            reader.skip(4);
            // Number of tables to check
            int tableCount = copy.getShort() & 0xFFFF;

            // A directory that claims more than 100 tables is rejected before the loop reads it.
            if (tableCount > 100) {
                throw new IOException("Cannot read metadata.");
            }
            // Skipping searchRange, entrySelector, rangeShift
            reader.skip(6);

            long metaOffset = -1L;

            for (int i = 0; i < tableCount; i++) {
                int tag = reader.buffer.getInt();
                // Skipping checksum
                reader.skip(4);
                // Each directory entry is 16 bytes (tag, checksum, offset, length), and only the
                // offset is kept.
                long offset = reader.readUnsignedInt();
                // Skipping length
                reader.skip(4);

                // meta
                if (0x6D657461 == tag) {
                    metaOffset = offset;
                    break;
                }
            }
            if (metaOffset != -1L) {
                // The absolute offset becomes a relative skip from the current position, which may
                // move backwards.
                reader.skip((int) (metaOffset - copy.position()));

                // Skipping the 12-byte table header
                reader.skip(12);

                long mapCount = reader.readUnsignedInt();
                // Each map entry is 12 bytes: tag, data offset and data length.
                for (int i = 0; i < mapCount; i++) {
                    int mapTag = reader.buffer.getInt();
                    long dataOffset = reader.readUnsignedInt();
                    // Skipping data length
                    reader.readUnsignedInt();

                    // Emji or emji
                    if (0x456D6A69 == mapTag || 0x656D6A69 == mapTag) {
                        ((Buffer) copy).position((int) (dataOffset + metaOffset));

                        // The position was set to metaOffset + dataOffset because map data offsets
                        // count from the start of the meta table.
                        FontTable table = new FontTable();
                        copy.order(ByteOrder.LITTLE_ENDIAN);
                        // The int at the start gives the root table's offset from there, and the
                        // int at the root gives the distance back to its vtable, whose first short
                        // is its size. Example: a start of 1000 holding 16 gives tableStart 1016;
                        // an int of 8 stored there gives vtableOffset 1008.
                        int rootOffset = copy.getInt(copy.position());
                        int tableStart = copy.position() + rootOffset;
                        table.buffer = copy;
                        table.tableStart = tableStart;
                        table.vtableOffset = tableStart - copy.getInt(tableStart);
                        table.vtableSize = table.buffer.getShort(table.vtableOffset);
                        return table;
                    }
                }
            }

            // Reached when there is no meta table, or when none of its maps has either tag.
            throw new IOException("Cannot read metadata.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }

    public static final class ByteBufferReader {
        public final ByteBuffer buffer;

        public ByteBufferReader(ByteBuffer buffer) {
            this.buffer = buffer;
            // Sets big-endian on the shared buffer, the order the font directory uses;
            // readFontTable later switches this same buffer to little-endian.
            buffer.order(ByteOrder.BIG_ENDIAN);
        }

        public final long readUnsignedInt() {
            // The mask keeps the value unsigned, from 0 to 4294967295.
            return ((long) this.buffer.getInt()) & 0xFFFFFFFFL;
        }

        /**
         * This is a relative move; a resulting position below 0 or past the limit makes
         * Buffer.position throw IllegalArgumentException.
         */
        public final void skip(int length) {
            ((Buffer) this.buffer).position(this.buffer.position() + length);
        }
    }
}
