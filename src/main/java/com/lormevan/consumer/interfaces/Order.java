/*
 * Describes a parcelable order that reports what is to be paid and through which gateway, and
 * whose payable amount a discount can update.
 */
package com.lormevan.consumer.interfaces;

import android.os.Parcelable;

import com.lormevan.consumer.api.model.PaymentResponseModel;

public interface Order extends Parcelable {

	String getUserMode();

	void updatePayableAmount(int discountAmount);

	String getOrderId();

	double getPayableAmount();

	String getCurrencySymbol();

	int getType();

	String getCountryIsoCodeForOrder();

	PaymentResponseModel getGatewayParams();
}
