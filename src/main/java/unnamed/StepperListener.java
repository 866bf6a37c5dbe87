/*
 * Callbacks from a stepper control for cancel, dismiss and changed child, room or guest counts.
 */
package unnamed;

public interface StepperListener {
    void onCancel();

    void onDismiss();

    void onChildCountChanged(int count);

    void onRoomCountChanged(int count);

    void onGuestCountChanged(int count);
}
