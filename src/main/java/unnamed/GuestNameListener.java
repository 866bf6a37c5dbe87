package unnamed;

/**
 * Told the name entered for the booking's guest; the name dialog reports it as ModifyNameListener's onNameModified.
 */
public interface GuestNameListener extends ModifyNameListener {
    void onGuestNameEntered(String guestName);

    default void onNameModified(String name) { onGuestNameEntered(name); }
}
