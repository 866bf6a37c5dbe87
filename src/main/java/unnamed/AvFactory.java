/*
 * Supplies a new BookingDeeplinks each time it is invoked; the fragment hands the shared instance
 * to a lazy holder, so one is built per fragment on first use.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class AvFactory extends Lambda<BookingDeeplinks> implements Function0<BookingDeeplinks> {
    @Override
    public final BookingDeeplinks invoke() {
        return new BookingDeeplinks();
    }

    public static final AvFactory instance = new AvFactory();

    public AvFactory() {
        super(0);
    }
}
