/*
 * Abstract activity adding nothing to BasePaymentAttachedActivity; BookingConfirmationActivity
 * extends it.
 */
package com.lormevan.consumer.bookingconfirmation.view;

import com.lormevan.consumer.activity.BasePaymentAttachedActivity;

public abstract class BcpBaseActivity extends BasePaymentAttachedActivity {
}
