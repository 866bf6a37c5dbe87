/*
 * Builds OTP screen analytics events and hands them to the inherited sendEvent overloads, always
 * passing screenName as the first argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class OtpAnalytics extends EcommerceAnalytics {

    // Applies the default value of includeCustomerType when its bit is set in the mask.
    public static void logOtpEnteredWithDefaults(OtpAnalytics otpAnalytics, String screenName, boolean isAutomatic, boolean isValid, boolean isNewCustomer, boolean includeCustomerType, int mask, Object marker) {
        // Bit 16 marks includeCustomerType as omitted, with a default of false: mask 16 forces
        // false whatever was passed, and mask 0 keeps the passed value.
        boolean withCustomerType = (mask & 16) != 0 ? false : includeCustomerType;
        // Any non-null marker ends in the exception below instead of logging.
        if (marker == null) {
            otpAnalytics.logOtpEntered(screenName, isAutomatic, isValid, isNewCustomer, withCustomerType);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logOtpEntered");
    }

    public final void logEditNumberClicked(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        sendEvent(screenName, "Edit Number Clicked");
    }

    public final void logOtpAction(String screenName, String gaActions) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(gaActions, "gaActions");
        sendEvent(screenName, gaActions, "OTP");
    }

    public final void logOtpEntered(String screenName, boolean isAutomatic, boolean isValid, boolean isNewCustomer, boolean includeCustomerType) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        // Dimension 83 always records automatic or manual entry, and dimension 107 (customer type)
        // is added only when includeCustomerType is true.
        gaDimensionMap.put(83, isAutomatic ? "Automatic" : "Manual");
        if (includeCustomerType) {
            gaDimensionMap.putNonNullValue(107, isNewCustomer ? "New Customer" : "Already Existing");
        }
        // The label comes from isValid, so every call sends either Valid or Invalid.
        sendEvent(screenName, "OTP Entered", isValid ? "Valid" : "Invalid", gaDimensionMap);
    }

    public final void logResendOtpClicked(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        sendEvent(screenName, "Resend OTP Clicked");
    }
}
