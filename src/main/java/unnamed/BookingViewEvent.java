package unnamed;

/** One event from the booking view, handed to the observers its subscribe takes. */
public class BookingViewEvent {
}
