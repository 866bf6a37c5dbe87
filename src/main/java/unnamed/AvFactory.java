package unnamed;

/**
 * Lazy initializer that creates a new BookingDeeplinks on each invoke; the fragment holder calls
 * it once.
 */
public final class AvFactory extends mi3<BookingDeeplinks> implements gv1<BookingDeeplinks> {
    @Override
    public final BookingDeeplinks invoke() {
        return new BookingDeeplinks();
    }

    public static final AvFactory instance = new AvFactory();

    public AvFactory() {
        super(0);
    }
}
