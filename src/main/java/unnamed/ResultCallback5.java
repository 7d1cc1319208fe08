/*
 * Callback with a single method that receives an AdInfo3 ad result.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(AdInfo3 ad);
}
