/*
 * Estimates a slowly changing vector from a stream of samples, updating it only while the input is
 * steady. updateFast tracks deviation from a 1 Hz filter and updateSlow from a 10 Hz one, each
 * feeding a counter of consecutive small deviations; once both counts reach ten, each updateSlow
 * also feeds the 10 Hz output into a 0.15 Hz filter, which smoothOutput reads. reset rebuilds all
 * filters and counters.
 */
package unnamed;

public final class MotionFilter {
    private LowPassFilter accelFilter;
    private ThresholdCounter fastCounter;
    private Vector3 fastSignal;
    private LowPassFilter gravityFilter;
    private LowPassFilter signalFilter;
    private ThresholdCounter slowCounter;
    private Vector3 slowSignal;

    public MotionFilter() {
        reset();
    }

    private void applyCorrection(Vector3 vector3, long j) {
        // Only short samples correct: the weight is (1 - length/0.35)², e.g. length 0.175 gives
        // 0.25, scaling the elapsed time gravityFilter sees.
        if (vector3.length() < 0.3499999940395355d) {
            double max = Math.max(0.0d, 1.0d - vector3.length() / 0.3499999940395355d);
            this.gravityFilter.updateWeighted(this.accelFilter.getFiltered(), j, max * max);
        }
    }

    // Fades the estimate in once enough samples have been seen.
    public final void smoothOutput(Vector3 vector3) {
        // Zero below 30 samples, then ramps to full size at 130; 80 samples gives half the
        // filtered vector.
        if (this.gravityFilter.getSampleCount() < 30) {
            vector3.setZero();
            return;
        }
        vector3.set(this.gravityFilter.getFiltered());
        vector3.scale(Math.min(1.0d, (this.gravityFilter.getSampleCount() - 30) / 100.0d));
    }

    public final void updateFast(Vector3 vector3, long j) {
        this.signalFilter.update(vector3, j);
        Vector3.subtract(vector3, this.signalFilter.getFiltered(), this.fastSignal);
        this.fastCounter.update(this.fastSignal.length() < 0.5d);
    }

    public final void updateSlow(Vector3 vector3, long j) {
        this.accelFilter.update(vector3, j);
        Vector3.subtract(vector3, this.accelFilter.getFiltered(), this.slowSignal);
        this.slowCounter.update(this.slowSignal.length() < 0.00800000037997961d);
        // fastCounter only moves in updateFast, so corrections need both update paths fed.
        if (this.slowCounter.isReached() && this.fastCounter.isReached()) {
            applyCorrection(vector3, j);
        }
    }

    /**
     * Also run by the constructor; discards all sample counts and timestamps.
     */
    public final void reset() {
        this.slowSignal = new Vector3();
        this.fastSignal = new Vector3();
        this.signalFilter = new LowPassFilter(1.0d);
        this.accelFilter = new LowPassFilter(10.0d);
        this.gravityFilter = new LowPassFilter(0.15000000596046448d);
        this.fastCounter = new ThresholdCounter(10);
        this.slowCounter = new ThresholdCounter(10);
    }

    // Counts consecutive true updates; any false update resets the count.
    public static final class ThresholdCounter {
        private int count;
        private final int threshold;

        public ThresholdCounter(int i) {
            this.threshold = 10;
        }

        public final boolean isReached() {
            return this.count >= this.threshold;
        }

        public final void update(boolean z) {
            if (z) {
                this.count++;
                return;
            }
            this.count = 0;
        }
    }
}
