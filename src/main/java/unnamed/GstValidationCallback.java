/*
 * Receives one error message for each GST form field: number, name, address, email and contact.
 */
package unnamed;

public interface GstValidationCallback {

    void showGstNumberError(String message);

    void showGstNameError(String message);

    void showGstAddressError(String message);

    void showGstEmailError(String message);

    void showGstContactError(String message);
}
