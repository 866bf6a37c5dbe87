/*
 * Keeps a single bottom sheet payload in a field and hands it out as LiveData. Both setters simply
 * replace the field. getData builds a fresh SettableLiveData on every call, holding success of the
 * stored payload, or error(null) while none has been set.
 */
package com.lormevan.consumer.hotel_v2.model.datasource;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.hotel_v2.model.HotelBottomSheetData;

import unnamed.Resource;
import unnamed.SettableLiveData;

public final class CheckoutDataSourceImp extends Interactor implements CheckoutDataSource<HotelBottomSheetData> {
    private HotelBottomSheetData hotelBottomSheetData;

    @Override
    public LiveData<Resource<HotelBottomSheetData>> getData() {
        SettableLiveData<Resource<HotelBottomSheetData>> mutableLiveData1;
        // Each returned LiveData is a snapshot: storing new data afterwards does not change a
        // LiveData already handed out, so callers must call getData again.
        if (hotelBottomSheetData == null) {
            mutableLiveData1 = new SettableLiveData<Resource<HotelBottomSheetData>>(Resource.Companion.error(null));
        } else {
            SettableLiveData<Resource<HotelBottomSheetData>> mutableLiveData = new SettableLiveData<Resource<HotelBottomSheetData>>(Resource.Companion.success(hotelBottomSheetData));
            mutableLiveData1 = mutableLiveData;
        }
        return mutableLiveData1;
    }

    public final HotelBottomSheetData getHotelBottomSheetData() {
        return hotelBottomSheetData;
    }

    public final void setHotelBottomSheetData(HotelBottomSheetData hotelBottomSheetData) {
        this.hotelBottomSheetData = hotelBottomSheetData;
    }
    @Override
    public  void setInitialData(HotelBottomSheetData hotelBottomSheetData) {
        this.hotelBottomSheetData = hotelBottomSheetData;
    }
}
