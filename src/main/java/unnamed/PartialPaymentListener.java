/*
 * Callbacks for a partial payment widget: toggling partial payment, picking a payment option, and
 * receiving an updated widget config together with its booking.
 */
package unnamed;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

public interface PartialPaymentListener {
  void onPartialPaymentToggled(boolean isChecked);

  void onPaymentOptionSelected(PaymentOptionItemConfig optionItemConfig);

  void onPartialPaymentWidgetUpdated(BookingPartialPaymentWidgetConfig widgetConfig,
      Booking booking);

}
