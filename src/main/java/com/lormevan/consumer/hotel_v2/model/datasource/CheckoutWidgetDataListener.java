/*
 * Callbacks for checkout widgets: payment mode selection and page-open logging.
 */
package com.lormevan.consumer.hotel_v2.model.datasource;

public interface CheckoutWidgetDataListener {
    void onPaymentModeSelected(int type);
    void logPageOpen();
}
