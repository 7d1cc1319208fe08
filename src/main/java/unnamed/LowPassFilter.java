/*
 * First-order low-pass filter for 3-vectors sampled at uneven times: each update moves the kept
 * value toward the new sample by alpha = dt/(RC + dt), so longer gaps pull harder. The first
 * sample is taken as is, and getFiltered returns the internal vector itself, which later updates
 * overwrite.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class LowPassFilter {
    // Time constant (1 / 2πf) for the cutoff frequency given in Hz.
    private final double cutoffFactor;
    private final Vector3 filtered = new Vector3();
    private long lastTimestamp;
    private int sampleCount;
    private final Vector3 scratch = new Vector3();
    /**
     * Multiplying a nanosecond difference by this gives seconds.
     */
    private static final double INV_NANOS_PER_SECOND = 1.0d / TimeUnit.NANOSECONDS.convert(1L, TimeUnit.SECONDS);

    public LowPassFilter(double d) {
        this.cutoffFactor = 1.0d / (d * 6.283185307179586d);
    }

    public final int getSampleCount() {
        return this.sampleCount;
    }

    // Exponential smoothing; the timestamp is in nanoseconds and d weights the elapsed time.
    public final void updateWeighted(Vector3 vector3, long j, double d) {
        int i = this.sampleCount + 1;
        this.sampleCount = i;
        if (i == 1) {
            this.filtered.set(vector3);
            this.lastTimestamp = j;
            return;
        }
        double d2 = d * (j - this.lastTimestamp) * INV_NANOS_PER_SECOND;
        // Example: cutoff 1 Hz gives RC ≈ 0.159 s; a 20 ms gap with weight 1 gives alpha ≈ 0.02 /
        // 0.179 ≈ 0.11. Weight 0 leaves the value unchanged but still advances the timestamp.
        double d3 = d2 / (this.cutoffFactor + d2);
        this.filtered.scale(1.0d - d3);
        this.scratch.set(vector3);
        this.scratch.scale(d3);
        Vector3.add(this.scratch, this.filtered, this.filtered);
        this.lastTimestamp = j;
    }

    public final void update(Vector3 vector3, long j) {
        updateWeighted(vector3, j, 1.0d);
    }

    public final Vector3 getFiltered() {
        return this.filtered;
    }
}
