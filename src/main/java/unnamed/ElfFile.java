/*
 * Reads header fields at fixed offsets through an ElfReader into the inherited StreamIndex fields
 * at construction. The three overrides then build a new ElfSegment, ElfSectionImpl or
 * ElfDynamicImpl on every call, each sharing this object and the same reader.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile extends StreamIndex
{
    public final ElfReader reader;

    public ElfFile(boolean lenient, ElfReader reader) throws IOException
    {
        this.seekable = lenient;
        this.reader = reader;

        ByteBuffer tmp = ByteBuffer.allocate(4);
        // The lenient flag also sets the byte order: true reads big-endian, false reads
        // little-endian. The single 4-byte buffer is reused for every read below, and each read
        // fits in it because none is wider than an int.
        tmp.order(lenient ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        reader.readShort(tmp, 16L);
        this.durationUs = reader.readInt(tmp, 28L);
        timestampUs = reader.readInt(tmp, 32L);
        this.sampleRate = reader.readShort(tmp, 42L);
        this.bitrate = reader.readShort(tmp, 44L);
        this.channelCount = reader.readShort(tmp, 46L);
        reader.readShort(tmp, 48L);
        reader.readShort(tmp, 50L);
    }

    @Override
    public ElfSection seekMap(long index) throws IOException
    {
        return new ElfSegment(reader, this, index);
    }

    @Override
    public ElfSectionHeader trackAt(int seqNum) throws IOException
    {
        return new ElfSectionImpl(reader, this, seqNum);
    }

    @Override
    public ElfDynamicEntry seekTo(long str, int cauTime)
            throws IOException
    {
        return new ElfDynamicImpl(reader, this, str, cauTime);
    }
}
