/*
 * Contract for handling an AdConfig4 entry and reporting success through a callback.
 */
package unnamed;

public interface RequestHandler {

  void handle(AdConfig4 requestEntry, Completion completion);

  interface Completion {

    void onComplete(boolean success);
  }
}
