/*
 * Narrows a base payment assistant to bookings: it reports only a saved booking as its order, and
 * resetting the amount also clears the stored booking.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.order.OrderPaymentInteractor;
import com.lormevan.consumer.payament.v2.assistants.BasePaymentAssistant;

public final class BookingPaymentAssistant extends BasePaymentAssistant {
    /**
     * The null checks run after the base constructor and throw if any argument is null.
     */
    public BookingPaymentAssistant(BookingPaymentConfig config, OrderPaymentInteractor interactor, BookingConfirmPresenter navigator) {
        super(config, interactor, navigator);
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
    }

    /**
     * Returns the base order only when it is a Booking with a positive id. An order with id 0, or
     * an order of another type, gives null.
     */
    @Override
    public Order getOrder() {
        Order order = super.getOrder();
        Booking booking = (order instanceof Booking) ? (Booking) order : null;
        if (booking == null || booking.id <= 0) {
            booking = null;
        }
        return booking;
    }

    @Override
    public void resetAmount() {
        super.resetAmount();
        // Replaces the stored booking with an empty one after the base reset.
        BookingStore.setBooking(new Booking());
    }
}
