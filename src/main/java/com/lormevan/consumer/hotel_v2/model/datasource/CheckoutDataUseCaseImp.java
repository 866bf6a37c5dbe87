/*
 * Rebuilds the bottom sheet adapter from whatever Resource the use case's LiveData holds when
 * execute runs, ignoring the input, and then calls notifyData. A null current value yields an
 * adapter in ERROR status.
 */
package com.lormevan.consumer.hotel_v2.model.datasource;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelBottomSheetData;
import com.lormevan.consumer.hotel_v2.model.repository.CheckoutDataRepository;

import unnamed.Resource;

public final class CheckoutDataUseCaseImp
        extends CheckoutDataUseCase<HotelBottomSheetData, OyoWidgetConfig> {
    public CheckoutDataUseCaseImp(CheckoutDataRepository<HotelBottomSheetData> checkoutDataRepository) {
        super(checkoutDataRepository);
    }


    @Override
    public void execute(Object input) {
        setBottomSheetDataAdapter(new BottomSheetDataAdapterImp((Resource) getLiveData().getValue()));
        notifyData();
    }
}
