/*
 * Adapts a CheckoutDataSource of HotelBottomSheetData to the repository contract by forwarding
 * both calls to it.
 */
package com.lormevan.consumer.hotel_v2.model.repository;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.hotel_v2.model.HotelBottomSheetData;
import com.lormevan.consumer.hotel_v2.model.datasource.CheckoutDataSource;

import unnamed.Resource;

public final class CheckoutDataRepositoryImp implements CheckoutDataRepository<HotelBottomSheetData> {

    public final CheckoutDataSource<HotelBottomSheetData> checkoutDataSource;

    public CheckoutDataRepositoryImp(CheckoutDataSource<HotelBottomSheetData> checkoutDataSource) {
        this.checkoutDataSource = checkoutDataSource;
    }

    @Override
    public LiveData<Resource<HotelBottomSheetData>> getResponse() {
        // With no data source this returns null instead of LiveData, so callers must check the
        // result before observing it.
        return checkoutDataSource != null ? checkoutDataSource.getData() : null;
    }

    @Override
    public void setInitialData(HotelBottomSheetData d) {
        // A null data source makes this a silent no-op, and the initial data is dropped.
        if (checkoutDataSource != null)
            checkoutDataSource.setInitialData(d);
    }
}
