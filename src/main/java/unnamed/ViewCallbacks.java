package unnamed;

/**
 * Callbacks for a view's loading, selection, range and message events.
 */
public interface ViewCallbacks {
    void onComplete();

    void onEmpty();

    void onError();

    void onMessage(int i, String str, int i2);

    void onPositionChanged(int i);

    void onProgress(int i);

    void onRangeChanged(int i, int i2);

    void onRefresh();

    void onSelected(int i);
}
