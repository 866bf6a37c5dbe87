package unnamed;

/**
 * The early check-in offer shown beside the chosen dates: its message (none hides the row) and
 * whether it may be taken.
 */
public class GuestDetails {

    public String message;
    public boolean enabled;

    public GuestDetails() {
    }

    public GuestDetails(String message, boolean enabled) {
        this.message = message;
        this.enabled = enabled;
    }
}
