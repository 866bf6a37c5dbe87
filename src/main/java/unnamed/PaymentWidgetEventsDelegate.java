/*
 * Passes a payment widget's plugin callbacks (view attachment, offer and navigation LiveData, CTA
 * clicks and navigation data fetches) through to a wrapped delegate while itself being a
 * BaseEventWidget. The delegate is a public field that may be replaced or null; while it is null
 * the void calls do nothing and the LiveData getters return null.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentCtaType;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.SavedCardInfo;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

public final class PaymentWidgetEventsDelegate
    extends BaseEventWidget
    implements PaymentPlainWidgetPlugin.PluginCallbacks {

  public PaymentPlainWidgetPlugin.PluginCallbacks delegate;

  public PaymentWidgetEventsDelegate(PaymentPlainWidgetPlugin.PluginCallbacks widgetEvents) {
    this.delegate = widgetEvents;
  }

  @Override
  public void setView(BookingPageView view) {
    if (this.delegate != null) {
      this.delegate.setView(view);
    }
  }

  /**
   * Callers observing this must handle a null result when no delegate is set.
   */
  @Override
  public LiveData<OfferData> getOfferData() {
    return this.delegate == null ? null : this.delegate.getOfferData();
  }

  @Override
  public LiveData<Resource2< BcpPaymentNavigationData>> getNavigationData() {
    return this.delegate == null ? null : this.delegate.getNavigationData() ;
  }

  @Override
  public void onWidgetCtaClicked(String clickType, CTA cta) {
    if (this.delegate != null) {
      this.delegate.onWidgetCtaClicked(clickType, cta);
    }
  }

  /**
   * All six arguments, including the cache kill flag and the payment CTA type, reach the delegate
   * unchanged.
   */
  @Override
  public void fetchPaymentNavigationData(
      CTA cta,
      double amount,
      String paySource,
      SavedCardInfo savedCardInfo,
      boolean killCache,
      @BookingPaymentCtaType int paymentCtaType) {

    if (this.delegate != null) {
      this.delegate.fetchPaymentNavigationData(
          cta, amount, paySource, savedCardInfo, killCache, paymentCtaType);
    }
  }
}
