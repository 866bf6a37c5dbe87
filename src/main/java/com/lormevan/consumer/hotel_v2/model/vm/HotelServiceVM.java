/*
 * Groups meal options under a header, with an optional online food order entry.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.Entity;
import unnamed.StringUtils;

public class HotelServiceVM implements Entity {

    public List<HotelMealVM> hotelMealVmList;
    public String header;
    public boolean isCardType = true;
    public OnlineFoodOrderVm onlineFoodOrderVm;


    /**
     * Linear search that returns the first meal whose categoryId equals the argument. An empty id,
     * an empty list or no match returns null.
     */
    public HotelMealVM getMealVm(String categoryId) {
        if (!StringUtils.isEmpty(categoryId) && !AppUtils2.isNullOrEmptyCollection(hotelMealVmList)) {
            for (HotelMealVM hotelMealVM : hotelMealVmList) {
                if (categoryId.equals(hotelMealVM.categoryId)) {
                    return hotelMealVM;
                }
            }
        }
        return null;
    }
}
