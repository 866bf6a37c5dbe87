/*
 * Callback contract a view uses to report loading outcomes, position and selection changes,
 * progress and messages tied to a hotel id.
 */
package unnamed;

public interface ViewCallbacks {
    void onComplete();

    void onEmpty();

    void onError();

    void onMessage(int position, String hotelId, int selectedPosition);

    void onPositionChanged(int position);

    void onProgress(int progress);

    void onRangeChanged(int position, int selectedPosition);

    void onRefresh();

    void onSelected(int position);
}
