/*
 * Callback for a task: it receives progress text, then a completion with or without a result
 * string.
 */
package unnamed;

public interface TaskCallback {
	void setProgressData(String progressData);
	void complete(String result);
	void complete();
}
