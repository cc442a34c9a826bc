package callback;

/**
 * What the lock-screen news feed reports as it runs.
 */
public interface FeedCallback {
    void onFeedLoaded(Object feed);

    void onFeedDismissed();

    void onFeedUpdated(Object feed);

    void onCategoryChanged(String cate);

    void onCategoryViewed(String cate);

    void onScreenOn();

    void onRefreshSuccess();

    void onFeedFailed();
}
