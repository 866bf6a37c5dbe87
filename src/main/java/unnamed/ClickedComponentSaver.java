package unnamed;

/**
 * Keeps the share target the user last picked in the system chooser, as the flattened
 * "package/class" name that ShareCallbackReceiver hands it.
 */
public final class ClickedComponentSaver {

    public void saveClickedComponent(String component) {
        PreferenceStore.getInstance().putString("share_clicked_component", component);
    }
}
