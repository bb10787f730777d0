package unnamed;

import java.nio.ByteBuffer;

public class BufferTable {

  public ByteBuffer bb;
  public int vtableLength;
  public int tableOffset;
  public int position;

  public BufferTable() {
    if (ViewUtils.defaultInstance == null) {
      ViewUtils.defaultInstance = new ViewUtils();
    }
  }

  /** Reads a vtable entry as a signed short, or 0 when the entry lies outside the vtable. */
  public final int readShortField(int offset) {
    // Offsets at or beyond vtableLength count as absent fields instead of being read past the
    // vtable.
    if (offset < this.vtableLength) {
      return this.bb.getShort(this.tableOffset + offset);
    }
    return 0;
  }
}
