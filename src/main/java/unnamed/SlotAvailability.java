package unnamed;

/**
 * Whether the calendar's chosen slot can be booked, and the message shown for it.
 */
public class SlotAvailability {
    public boolean enabled;
    public String message;
}
