/*
 * Callback contract with seven event hooks keyed by strings, where the selection hook also takes
 * integer start and stop values.
 */
package unnamed;

public interface BookingFlowCallbacks {
    void onErrorShown(String key);

    void onItemClicked(MetricsListener listener);

    void onPageChanged(String key, String timerName);

    void onScreenOpened(String openedActivityName);

    void onSelectionChanged(String key, String timerName, int timerStart, int timerStop);

    void onShare(String key, String tagName, String tagValue);

    void onTrackEvent(String errorScreen);
}
