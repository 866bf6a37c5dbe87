package unnamed;

/** Called when the thing it watches fires, for example a widget coming into view. */
public interface TriggerListener {
    void onTriggered();
}
