package unnamed;

/**
 * Told when a report reason is checked or unchecked; the adapter's onReasonChanged hands on to
 * onReasonSelected.
 */
public interface ReasonSelectionListener {

    void onReasonSelected(String reason, boolean selected, boolean isOthersReason);

    default void onReasonChanged(String reason, boolean selected, boolean isOthersReason) {
        onReasonSelected(reason, selected, isOthersReason);
    }
}
