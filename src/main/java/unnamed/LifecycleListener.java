package unnamed;

/** Actions a widget reports to its owner: primary and secondary action, and its cancel or dismiss. */
public interface LifecycleListener {
    void onPrimaryAction();

    void onSecondaryAction();

    default void onDismiss() {
    }

    default void onCancel() {
        onDismiss();
    }
}
