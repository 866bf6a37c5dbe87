package unnamed;

/**
 * A form field that can show its required-field state on demand; GuestDetailWidgetView asks each
 * of its fields that is one to apply it.
 */
public interface RequiredStateListener {

    void applyRequiredState();
}
