package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class OtpAnalytics extends EcommerceAnalytics {

    // Applies the default value of includeCustomerType when its bit is set in the mask.
    public static void logOtpEnteredWithDefaults(OtpAnalytics otpAnalytics, String screenName, boolean isAutomatic, boolean isValid, boolean isNewCustomer, boolean includeCustomerType, int mask, Object marker) {
        // Bit 16 of the mask means the caller left includeCustomerType out, so it falls back to
        // false.
        boolean withCustomerType = (mask & 16) != 0 ? false : includeCustomerType;
        if (marker == null) {
            otpAnalytics.logOtpEntered(screenName, isAutomatic, isValid, isNewCustomer, withCustomerType);
            return;
        }
        // Any non-null marker is rejected, so this helper supports only the plain call form.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logOtpEntered");
    }

    public final void logEditNumberClicked(String str) {
        Intrinsics.checkNotNullParameter(str, "screenName");
        sendEvent(str, "Edit Number Clicked");
    }

    public final void logOtpAction(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "screenName");
        Intrinsics.checkNotNullParameter(str2, "gaActions");
        sendEvent(str, str2, "OTP");
    }

    public final void logOtpEntered(String str, boolean isAutomatic, boolean isValid, boolean isNewCustomer, boolean includeCustomerType) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.put(83, isAutomatic ? "Automatic" : "Manual");
        if (includeCustomerType) {
            // The customer type dimension is added only on request, and only as a non-null value.
            gaDimensionMap.putNonNullValue(107, isNewCustomer ? "New Customer" : "Already Existing");
        }
        sendEvent(str, "OTP Entered", isValid ? "Valid" : "Invalid", gaDimensionMap);
    }

    public final void logResendOtpClicked(String str) {
        Intrinsics.checkNotNullParameter(str, "screenName");
        sendEvent(str, "Resend OTP Clicked");
    }
}
