/*
 * Builds payment assistants and config fetchers tied to one activity. createAssistant chooses the
 * assistant from the config's numeric type. Type 1 is cast to BookingPaymentConfig and gives a
 * prepaid or regular booking assistant, while type 2 is cast to WizardPaymentConfig and gives a
 * wizard assistant. Each assistant gets its own new OrderPaymentInteractor and a
 * BookingConfirmPresenter built on the held activity.
 */
package unnamed;

import android.os.Bundle;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.order.IOrderPaymentConfig;
import com.lormevan.consumer.payament.order.OrderPaymentInteractor;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;
import com.lormevan.consumer.payament.v2.assistants.BookingPaymentAssistant;
import com.lormevan.consumer.payament.v2.assistants.PaymentAssistant;
import com.lormevan.consumer.payament.v2.assistants.WizardPaymentAssistant;

public class PaymentAssistantFactory {

    public final BaseActivity activity;

    public PaymentAssistantFactory(BaseActivity activity) {
        this.activity = activity;
    }

    public PaymentAssistant createAssistant(IOrderPaymentConfig orderPaymentConfig) {
        // A null config, or any type other than 1 or 2, returns null, so callers must handle null.
        if (orderPaymentConfig == null) {
            return null;
        }
        int type = orderPaymentConfig.getType();
        if (type == 1) {
            // The cast throws ClassCastException if a type-1 config is not a BookingPaymentConfig;
            // the same holds for type 2 and WizardPaymentConfig.
            return createBookingAssistant((BookingPaymentConfig) orderPaymentConfig);
        }
        if (type == 2) {
            return createWizardAssistant((WizardPaymentConfig) orderPaymentConfig);
        }
        return null;
    }

    public PaymentConfigFetcher createPaymentHandler(Bundle bundle, PaymentConfigFetcher.PaymentConfigCallback paymentConfigCallback) {
        // Each call creates a new PaymentInteractor2 and passes the bundle and callback through
        // unchanged.
        return new PaymentConfigFetcher(new PaymentInteractor2(), bundle, paymentConfigCallback);
    }

    public final BookingPaymentAssistant createBookingAssistant(BookingPaymentConfig bookingPaymentConfig) {
        BookingConfirmPresenter bookingConfirmPresenter = new BookingConfirmPresenter(this.activity);
        OrderPaymentInteractor orderPaymentInteractor = new OrderPaymentInteractor();
        // A prepaid config gets the prepaid subclass; any other config gets the base
        // BookingPaymentAssistant.
        if (bookingPaymentConfig.isPrepaid()) {
            return new PrepaidBookingPaymentAssistant(bookingPaymentConfig, orderPaymentInteractor, bookingConfirmPresenter);
        }
        return new BookingPaymentAssistant(bookingPaymentConfig, orderPaymentInteractor, bookingConfirmPresenter);
    }

    public final WizardPaymentAssistant createWizardAssistant(WizardPaymentConfig wizardPaymentConfig) {
        BookingConfirmPresenter bookingConfirmPresenter = new BookingConfirmPresenter(this.activity);
        OrderPaymentInteractor orderPaymentInteractor = new OrderPaymentInteractor();
        return new WizardPaymentAssistant(wizardPaymentConfig, orderPaymentInteractor, bookingConfirmPresenter);
    }
}
