/*
 * Forwards each payment widget listener call to a wrapped listener, so that a BaseEventWidget can
 * stand in for it. Each method checks the delegate for null first. With no delegate, the void
 * calls do nothing and both observe methods return null, so callers must handle a missing
 * LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentCtaType;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.SavedCardInfo;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

public final class BookingPaymentWidgetDelegate extends BaseEventWidget implements  BookingPaymentWidgetPlugin.WidgetListener {

   /**
    * Receives all forwarded calls; it may be null, and it can be replaced at any time because the
    * field is public and not final.
    */
   public BookingPaymentWidgetPlugin.WidgetListener delegate;

   public BookingPaymentWidgetDelegate(BookingPaymentWidgetPlugin.WidgetListener widgetEvents) {
      super();
      this.delegate = widgetEvents;
   }

   @Override
   public void registerView(BookingPageView pageView) {
      // The field is read into a local once, so the null check and the call use the same reference
      // even if the field is reassigned in between.
      BookingPaymentWidgetPlugin.WidgetListener listener = this.delegate;
      if (listener != null) {
         listener.registerView(pageView);
      }

   }

   @Override
   public LiveData<OfferData> observeOffers() {
      BookingPaymentWidgetPlugin.WidgetListener listener = this.delegate;
      LiveData<OfferData> offers;
      if (listener != null) {
         offers = listener.observeOffers();
      } else {
         offers = null;
      }

      return offers;
   }

   @Override
   public LiveData<Resource<BcpPaymentNavigationData>> observeNavigation() {
      BookingPaymentWidgetPlugin.WidgetListener listener = this.delegate;
      LiveData<Resource<BcpPaymentNavigationData>> navigation;
      if (listener != null) {
         navigation = listener.observeNavigation();
      } else {
         navigation = null;
      }

      return navigation;
   }

   @Override
   public void onWidgetCtaClicked(String clickType, CTA cta) {
      BookingPaymentWidgetPlugin.WidgetListener listener = this.delegate;
      if (listener != null) {
         listener.onWidgetCtaClicked(clickType, cta);
      }

   }

   @Override
   public void onPaymentCtaClicked(CTA cta, double finalPrice, String serviceName, SavedCardInfo cardInfo, boolean saveCard, @BookingPaymentCtaType int calledFrom) {
      BookingPaymentWidgetPlugin.WidgetListener listener = this.delegate;
      if (listener != null) {
         listener.onPaymentCtaClicked(cta, finalPrice, serviceName, cardInfo, saveCard, calledFrom);
      }

   }
}
