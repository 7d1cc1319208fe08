/*
 * Callback contract that lets a screen receive text messages and requests to finish itself.
 */
package unnamed;

public interface ActivityListener {
    void onMessage(String msg);

    void onFinishActivity();
}
