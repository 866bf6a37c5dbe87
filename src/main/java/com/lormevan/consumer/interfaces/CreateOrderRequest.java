/*
 * Marks order-creation request types, requiring only that they be Parcelable.
 */
package com.lormevan.consumer.interfaces;

import android.os.Parcelable;

public interface CreateOrderRequest extends Parcelable {

}
