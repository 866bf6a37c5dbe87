/*
 * Holds checkout data set up front and exposes it as LiveData.
 */
package com.lormevan.consumer.hotel_v2.model.datasource;

import androidx.lifecycle.LiveData;

import unnamed.Resource;

public interface CheckoutDataSource<T> {
    LiveData<Resource<T>> getData();

    void setInitialData(T data);

}
