/*
 * Public stream metadata fields plus three abstract lookups, by position, by index, or by offset
 * with index, each able to throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class StreamIndex {
    public boolean seekable;
    public int channelCount;
    public int sampleRate;
    public int bitrate;
    public long durationUs;
    public long timestampUs;

    public abstract ElfSection seekMap(long position) throws IOException;

    public abstract ElfSectionHeader trackAt(int index) throws IOException;

    public abstract ElfDynamicEntry seekTo(long offset, int index) throws IOException;
}
