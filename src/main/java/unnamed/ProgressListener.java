/*
 * Callback receiving percentage, speed in KB per second, and ETA.
 */
package unnamed;

public interface ProgressListener {
    void onValueChanged(int percentage, double speedInKbPerSecond, long eta);
}
