package unnamed;

/**
 * Told the name entered for the booking's guest.
 */
public interface GuestNameListener {
    void onGuestNameEntered(String guestName);
}
