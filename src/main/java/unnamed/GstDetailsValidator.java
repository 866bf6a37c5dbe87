/*
 * Checks the fields of a GstDetails object, reports each problem through the callback, and returns
 * true only when no check fails. Empty-field checks run first, then length and format checks, so
 * one field can receive more than one error call.
 */
package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.GstDetails;

public class GstDetailsValidator {
    public static boolean validateGstDetails(GstDetails gstDetails, GstValidationCallback gstValidationCallback) {
        boolean hasError = false;
        // A null object fails at once, and no callback is made.
        if (gstDetails == null) {
            return false;
        }
        if (TextUtils.isEmpty(gstDetails.name)) {
            gstValidationCallback.showGstNameError(ResourceUtils.getString(R.string.gst_name_validation));
            hasError = true;
        }
        if (TextUtils.isEmpty(gstDetails.address)) {
            gstValidationCallback.showGstAddressError(ResourceUtils.getString(R.string.gst_address_validation));
            hasError = true;
        }
        if (TextUtils.isEmpty(gstDetails.gstin)) {
            gstValidationCallback.showGstNumberError(ResourceUtils.getString(R.string.gstn_validation));
            hasError = true;
        }
        if (TextUtils.isEmpty(gstDetails.contact)) {
            gstValidationCallback.showGstContactError(ResourceUtils.getString(R.string.gst_phone_validation));
            hasError = true;
        }
        if (TextUtils.isEmpty(gstDetails.email)) {
            gstValidationCallback.showGstEmailError(ResourceUtils.getString(R.string.gst_email));
            hasError = true;
        }
        // These checks run whether or not the empty checks fired, so an empty name gets the
        // required message and then the minimum-length one. Name and address need at least 5
        // characters: "Pune" (4) fails.
        if (gstDetails.name.length() < 5) {
            gstValidationCallback.showGstNameError(ResourceUtils.getString(R.string.name_min_char_limit_validation));
            hasError = true;
        }
        if (gstDetails.address.length() < 5) {
            gstValidationCallback.showGstAddressError(ResourceUtils.getString(R.string.address_min_char_limit_validation));
            hasError = true;
        }
        // Expects 15 characters: 2 digits, 5 letters, 4 digits, a letter, a letter or digit, a
        // literal Z and one letter or digit.
        if (gstDetails.gstin.length() != 15 || !gstDetails.gstin.matches("\\d{2}[A-Z]{5}\\d{4}[A-Z]{1}[A-Z\\d]{1}[Z]{1}[A-Z\\d]{1}")) {
            gstValidationCallback.showGstNumberError(ResourceUtils.getString(R.string.invalid_gst_number));
            hasError = true;
        }
        // Only the count is checked: exactly 10 characters, of any kind.
        if (gstDetails.contact.length() != 10) {
            gstValidationCallback.showGstContactError(ResourceUtils.getString(R.string.phone_min_char_limit));
            hasError = true;
        }
        if (!gstDetails.email.matches("\\A[\\w+\\-.]+@[a-z\\d\\-]+(\\.[a-z]+)*\\.[a-z]+\\z")) {
            gstValidationCallback.showGstEmailError(ResourceUtils.getString(R.string.invalid_email));
            hasError = true;
        }
        // true means not a single check fired.
        return !hasError;
    }
}
