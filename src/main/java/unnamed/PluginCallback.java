package unnamed;

/**
 * Confirm and cancel taps of a widget's plugin.
 */
public interface PluginCallback {

    void onConfirm();

    void onCancel();
}
