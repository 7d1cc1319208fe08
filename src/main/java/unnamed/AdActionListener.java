/*
 * Reports an ad action's result: a failure reason or a FeedItem.
 */
package unnamed;

public interface AdActionListener {
    void onFailure(String reason);

    void onSuccess(FeedItem response);
}
