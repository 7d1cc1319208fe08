/*
 * Reads one entry from a table of 16-byte records: its start and end values are two consecutive
 * 8-byte longs, decoded in the byte order the layout specifies.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PackedLongReader extends BlockHeader.Entry {
    public PackedLongReader(DataReader reader, BlockHeader.Layout layout,
            long startOffset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(layout.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // index * 16 is computed in int before it is added to the long offset. With startOffset
        // 100 and index 3, start is read at 148 and end at 156.
        long offset = startOffset + index * 16;
        start = reader.readLong(buffer, offset);
        end = reader.readLong(buffer, offset + 8);
    }
}
