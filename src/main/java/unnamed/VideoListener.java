/*
 * Callbacks for video playback: play, pause, stop, completion, error and page close.
 */
package unnamed;

public interface VideoListener {
    void onPlay();

    void onError(int code, String message);

    void onPause();

    void onStop();

    void onCompletion();

    void onPageClose();
}
