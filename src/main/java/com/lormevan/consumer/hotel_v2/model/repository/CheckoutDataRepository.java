/*
 * Contract that accepts initial data of type T and exposes a result as observable LiveData.
 */
package com.lormevan.consumer.hotel_v2.model.repository;

import androidx.lifecycle.LiveData;

import unnamed.Resource;

public interface CheckoutDataRepository<T> {

    LiveData<Resource<T>> getResponse();

    void setInitialData(T hotelBottomSheetData);
}
