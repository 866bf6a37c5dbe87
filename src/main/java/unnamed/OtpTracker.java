package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Analytics of the phone OTP login, sent under the entry point the login started from.
 */
public class OtpTracker extends EcommerceAnalytics {

    private static final String CATEGORY = "Phone Otp Login";

    private final String source;

    public OtpTracker(String source) {
        this.source = source;
    }

    private GaDimensionMap dimensions() {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.putNonNullValue(130, source);
        return dimensions;
    }

    public void trackScreen(String screenName, String label) {
        sendEvent(CATEGORY, "Page Open", screenName, dimensions().putNonNullValue(49, label));
    }

    public void trackCountryChanged(String countryCode) {
        sendEvent(CATEGORY, "Country Changed", null, dimensions().putNonNullValue(49, countryCode));
    }

    public void trackResendOtp(String screenName) {
        sendEvent(CATEGORY, "Resend Otp", screenName, dimensions());
    }

    public void trackBackPressed(String screenName) {
        sendEvent(CATEGORY, "Back Pressed", screenName, dimensions());
    }

    /**
     * An OTP step, with the time since the last OTP request and whether SMS retrieval is on. The
     * phone number itself is not sent.
     */
    public void trackEvent(String eventName, long lastRequestTime, Boolean smsRetrieverEnabled, String phone) {
        GaDimensionMap dimensions = dimensions();
        dimensions.putNonNullValue(49, (System.currentTimeMillis() - lastRequestTime) + " ms");
        dimensions.putNonNullValue(50, String.valueOf(smsRetrieverEnabled));
        sendEvent(CATEGORY, eventName, null, dimensions);
    }
}
