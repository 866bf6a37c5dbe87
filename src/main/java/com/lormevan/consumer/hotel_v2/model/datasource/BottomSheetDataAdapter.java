/*
 * Supplies bottom sheet header, footer and list items, each as a Resource.
 */
package com.lormevan.consumer.hotel_v2.model.datasource;

import java.util.List;

import unnamed.Resource;

public interface BottomSheetDataAdapter<R> {
    Resource<R> getFooterData();

    Resource<R> getHeaderData();

    Resource<List<R>> getListData();
}
