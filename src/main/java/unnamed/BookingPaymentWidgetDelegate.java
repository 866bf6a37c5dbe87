package unnamed;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentCtaType;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.SavedCardInfo;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * Forwards widget events to an optional listener; with no listener, calls do nothing and observers
 * get null.
 */
public final class BookingPaymentWidgetDelegate extends BaseEventWidget implements  BookingPaymentWidget.WidgetListener {

   public BookingPaymentWidget.WidgetListener delegate;

   public BookingPaymentWidgetDelegate(BookingPaymentWidget.WidgetListener widgetEvents) {
      super();
      this.delegate = widgetEvents;
   }

   @Override
   public void registerView(BookingPageView pageView) {
      BookingPaymentWidget.WidgetListener listener = this.delegate;
      if (listener != null) {
         listener.registerView(pageView);
      }

   }

   @Override
   public LiveData<OfferData> observeOffers() {
      BookingPaymentWidget.WidgetListener listener = this.delegate;
      LiveData<OfferData> offers;
      if (listener != null) {
         offers = listener.observeOffers();
      } else {
         offers = null;
      }

      return offers;
   }

   @Override
   public LiveData<Resource2<BcpPaymentNavigationData>> observeNavigation() {
      BookingPaymentWidget.WidgetListener listener = this.delegate;
      LiveData<Resource2<BcpPaymentNavigationData>> navigation;
      if (listener != null) {
         navigation = listener.observeNavigation();
      } else {
         navigation = null;
      }

      return navigation;
   }

   @Override
   public void onWidgetCtaClicked(String clickType, CTA cta) {
      BookingPaymentWidget.WidgetListener listener = this.delegate;
      if (listener != null) {
         listener.onWidgetCtaClicked(clickType, cta);
      }

   }

   @Override
   public void onPaymentCtaClicked(CTA cta, double finalPrice, String serviceName, SavedCardInfo cardInfo, boolean saveCard, @BookingPaymentCtaType int calledFrom) {
      BookingPaymentWidget.WidgetListener listener = this.delegate;
      if (listener != null) {
         listener.onPaymentCtaClicked(cta, finalPrice, serviceName, cardInfo, saveCard, calledFrom);
      }

   }
}
