/*
 * Records named phase timestamps and reports the time between matching start and end marks. Each
 * mark method stores SystemClock.elapsedRealtime(), a monotonic millisecond clock that wall-clock
 * changes do not affect. A field left at its default 0 counts as "not marked". Every duration
 * getter subtracts two stored marks and clamps the result at 0, so a missing or out-of-order mark
 * yields 0 rather than a negative value. Callers should mark a phase's start before its end; total
 * time prefers the finish mark and falls back to the fallback-end mark.
 */
package unnamed;

import android.os.SystemClock;

public class PhaseTimer {
    /**
     * All timestamps below share the elapsedRealtime time base and are compared only with each
     * other, never with System.currentTimeMillis values.
     */
    private long cacheEnd;
    private long cacheStart;
    private long checkpoint;
    private long dnsEnd;
    private long fallbackEnd;
    private long fetchStart;
    private long finish;
    private long fetchEnd;
    private long markedTime;
    private long networkEnd;
    private long networkStart;
    /**
     * Stored and returned as given; no duration calculation in this class reads it.
     */
    private long offset;
    private long parseEnd;
    private long parseStart;
    private long renderEnd;
    private long renderStart;
    private long saveEnd;
    private long saveStart;
    private long start;

    /**
     * The currentTimeMillis reads around the assignment only feed a console print behind a large
     * threshold. They do not change what is stored or returned, here or in the other methods that
     * follow the same pattern.
     */
    public void markStart() {
        long l0 = System.currentTimeMillis();
        this.start = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStart() {
        long l0 = System.currentTimeMillis();
        long start = this.start;
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return start;
    }

    public void markFinish() {
        long l0 = System.currentTimeMillis();
        this.finish = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRenderStart() {
        long l0 = System.currentTimeMillis();
        this.renderStart = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRenderEnd() {
        long l0 = System.currentTimeMillis();
        this.renderEnd = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markFetchStart() {
        long l0 = System.currentTimeMillis();
        this.fetchStart = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markFetchEnd() {
        long l0 = System.currentTimeMillis();
        this.fetchEnd = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: fetchStart 5000 with fetchEnd still 0 gives -5000, which is clamped to 0.
     * fetchStart 5000 and fetchEnd 5320 give 320.
     */
    public long getFetchDuration() {
        long l0 = System.currentTimeMillis();
        long max = Math.max(0, this.fetchEnd - this.fetchStart);
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void markParseStart() {
        long l0 = System.currentTimeMillis();
        this.parseStart = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markParseEnd() {
        long l0 = System.currentTimeMillis();
        this.parseEnd = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getParseDuration() {
        long l0 = System.currentTimeMillis();
        long max = Math.max(0, this.parseEnd - this.parseStart);
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void markSaveStart() {
        long l0 = System.currentTimeMillis();
        this.saveStart = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markSaveEnd() {
        long l0 = System.currentTimeMillis();
        this.saveEnd = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getSaveDuration() {
        long l0 = System.currentTimeMillis();
        long max = Math.max(0, this.saveEnd - this.saveStart);
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void markCacheStart() {
        long l0 = System.currentTimeMillis();
        this.cacheStart = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markCacheEnd() {
        long l0 = System.currentTimeMillis();
        this.cacheEnd = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCacheDuration() {
        long l0 = System.currentTimeMillis();
        long max = Math.max(0, this.cacheEnd - this.cacheStart);
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void markNetworkStart() {
        long l0 = System.currentTimeMillis();
        this.networkStart = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markDnsEnd() {
        long l0 = System.currentTimeMillis();
        this.dnsEnd = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markNetworkEnd() {
        long l0 = System.currentTimeMillis();
        this.networkEnd = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Covers networkStart to networkEnd. The DNS phase inside it is measured separately by
     * getDnsDuration.
     */
    public long getNetworkDuration() {
        long l0 = System.currentTimeMillis();
        long max = Math.max(0, this.networkEnd - this.networkStart);
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * The DNS phase is measured from checkpoint, not from networkStart, so markCheckpoint must run
     * before markDnsEnd for a nonzero result. Example: checkpoint 2000 and dnsEnd 2150 give 150;
     * with checkpoint unset, dnsEnd 2150 gives 2150.
     */
    public long getDnsDuration() {
        long l0 = System.currentTimeMillis();
        long max = Math.max(0, this.dnsEnd - this.checkpoint);
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Plain setter. The value is kept as given, with no check on sign or range.
     */
    public void setOffset(long j) {
        long l0 = System.currentTimeMillis();
        this.offset = j;
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getOffset() {
        long l0 = System.currentTimeMillis();
        long offset = this.offset;
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return offset;
    }

    /**
     * Sets the start point that getDnsDuration measures from.
     */
    public void markCheckpoint() {
        long l0 = System.currentTimeMillis();
        this.checkpoint = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRenderDuration() {
        long l0 = System.currentTimeMillis();
        long max = Math.max(0, this.renderEnd - this.renderStart);
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Provides a second end mark, used by getEndTime and getTotalDuration when markFinish was
     * never called.
     */
    public void markFallbackEnd() {
        long l0 = System.currentTimeMillis();
        this.fallbackEnd = SystemClock.elapsedRealtime();
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A finish of 0 means markFinish was never called, so fallbackEnd is returned instead. That
     * may itself be 0 if neither end was marked.
     */
    public long getEndTime() {
        long l0 = System.currentTimeMillis();
        long j = this.finish;
        if (j != 0) {
            long l1 = System.currentTimeMillis();
            if(l1-l0>1709280218364L)
            {
                System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return j;
        }
        long fallback = this.fallbackEnd;
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Falls back when finish minus start is zero or negative, not only when finish is unset.
     * Example: start 1000, finish 0, fallbackEnd 1800 gives -1000 and then 800. If both ends are
     * unset the result is clamped to 0.
     */
    public long getTotalDuration() {
        long l0 = System.currentTimeMillis();
        long j = this.finish - this.start;
        if (j <= 0) {
            j = this.fallbackEnd - this.start;
        }
        long max = Math.max(0, j);
        long l1 = System.currentTimeMillis();
        if(l1-l0>1709280218364L)
        {
            System.out.println((l1-l0)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }
}
