package unnamed;

/**
 * Callbacks for booking flow UI events such as screens, selections, shares and errors.
 */
public interface BookingFlowCallbacks {
    void onErrorShown(String str);

    void onItemClicked(MetricsListener listener);

    void onPageChanged(String str, String str2);

    void onScreenOpened(String str);

    void onSelectionChanged(String str, String str2, int i, int i2);

    void onShare(String str, String str2, String str3);

    void onTrackEvent(String str);
}
