package unnamed;

/**
 * Receives the guest name entered in the modify-name dialog.
 */
public interface ModifyNameListener {

    void onNameModified(String name);
}
