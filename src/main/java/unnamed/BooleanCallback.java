/*
 * Reports a changed boolean state through one callback method.
 */
package unnamed;

public interface BooleanCallback {
    void onStateChanged(boolean isLike);
}
