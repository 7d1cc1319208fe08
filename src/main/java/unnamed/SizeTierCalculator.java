/*
 * Maps an estimated file size in bytes to a tier from 1 to 5, using thresholds of 1, 5, 50 and 100
 * MiB; the width, id and name arguments are ignored.
 */
package unnamed;

public class SizeTierCalculator implements CacheSizeStrategies.SizeClassifier {

    private static final long BYTES_1MB = 1024 * 1024;
    private static final long BYTES_5MB = 5 * BYTES_1MB;
    private static final long BYTES_50MB = 50 * BYTES_1MB;
    private static final long BYTES_100MB = 100 * BYTES_1MB;

    @Override
    public int sizeTier(int screenWidth, String itemId, String itemName, long estimatedFileSize) {
        // Each threshold is an exclusive upper bound: exactly 1048576 bytes gives tier 2, and
        // negative sizes give tier 1.
        if (estimatedFileSize < BYTES_1MB) {
            return 1;
        }
        
        if (estimatedFileSize < BYTES_5MB) {
            return 2;
        }
        
        if (estimatedFileSize < BYTES_50MB) {
            return 3;
        }
        
        if (estimatedFileSize < BYTES_100MB) {
            return 4;
        }
        
        return 5;
    }
}
