/*
 * Builds a payment presenter for an activity. It creates a Razorpay client and wraps it in a
 * RazorpayPaymentHelper. It then binds the presenter to an assistant and a page view, both made
 * from the same booking config, and sets its direct-select option.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.v2.viewmodel.AttachablePaymentPresenterV2;
import com.razorpay.Razorpay;

public final class PaymentPresenterKt {
    public static final AttachablePaymentPresenterV2 createPaymentPresenter(BaseActivity baseActivity, boolean configFlag, boolean directSelect) {
        Razorpay razorpay;
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        // If the Razorpay client cannot be created, the failure is reported and the helper
        // receives null instead of crashing the caller.
        try {
            razorpay = new Razorpay(baseActivity);
        } catch (Exception e) {
            DebugLogger2.reportThrowable(e);
            razorpay = null;
        }
        AttachablePaymentPresenterV2 attachablePaymentPresenterV2 = new AttachablePaymentPresenterV2(new PaymentInteractor2(), new RazorpayPaymentHelper(baseActivity, razorpay), null, 4, null);
        // One config feeds both the page view and the assistant, so the two agree on the same
        // booking settings.
        BookingPaymentConfig createBookingConfig = createBookingConfig(configFlag);
        PaymentPageView viewConfig = new PaymentPageViewFactory().create(createBookingConfig, true);
        attachablePaymentPresenterV2.bind(new PaymentAssistantFactory(baseActivity).createAssistant(createBookingConfig), viewConfig);
        attachablePaymentPresenterV2.setDirectSelect(directSelect);
        return attachablePaymentPresenterV2;
    }

    public static AttachablePaymentPresenterV2 createPaymentPresenter$default(BaseActivity baseActivity, boolean configFlag, boolean directSelect, int i, Object obj) {
        // Bit 2 in the mask means configFlag was omitted and defaults to false; bit 4 does the
        // same for directSelect.
        if ((i & 2) != 0) {
            configFlag = false;
        }
        if ((i & 4) != 0) {
            directSelect = false;
        }
        return createPaymentPresenter(baseActivity, configFlag, directSelect);
    }

    public static final BookingPaymentConfig createBookingConfig(boolean configFlag) {
        // Wraps an empty Booking and the current RoomsConfig; configFlag is the only
        // caller-controlled setting.
        return new BookingPaymentConfig(new Booking(), null, RoomsConfig.get(), null, configFlag, null, null, null);
    }

    public static final AttachablePaymentPresenterV2 createDefaultPaymentPresenter(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        // Mask 6 is 2 | 4, so both optional flags take their false default.
        return createPaymentPresenter$default(baseActivity, false, false, 6, null);
    }
}
