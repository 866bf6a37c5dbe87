/*
 * Adapts one hotel bottom sheet Resource into header, footer and list Resources of widget configs.
 * The constructor copies the wrapped resource's status and falls back to ERROR when the resource
 * or its status is null. Each getter then reads and filters the data afresh and passes it through
 * getValue. The stored status, which setStatus may replace later, therefore decides the outcome
 * for all three getters.
 */
package com.lormevan.consumer.hotel_v2.model.datasource;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelBottomSheetData;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Resource;

public final class BottomSheetDataAdapterImp implements BottomSheetDataAdapter<OyoWidgetConfig> {
    private final Resource<HotelBottomSheetData> value;

    private Resource.Status status = Resource.Status.ERROR;

    public BottomSheetDataAdapterImp(Resource<HotelBottomSheetData> value) {
        this.value = value;
        if (value != null) {
            Resource.Status it = value.getStatus();
            status = it != null ? it : Resource.Status.ERROR;
        }
    }

    public final Resource.Status getStatus() {
        return status;
    }

    public final void setStatus(Resource.Status resourceStatus) {
        // Null is rejected here, so status is never null and the switch in getValue always has a
        // case to match.
        Intrinsics.checkNotNullParameter(resourceStatus, "<set-?>");
        status = resourceStatus;
    }

    public final Resource<HotelBottomSheetData> getValue() {
        return value;
    }


    @Override
    public Resource<OyoWidgetConfig> getFooterData() {
        OyoWidgetConfig data = null;
        if (value != null) {
            HotelBottomSheetData bottomSheetData = value.getData();
            data = bottomSheetData != null ? bottomSheetData.filterFooterWidgets() : null;
        }
        return getValue(data);
    }
    @Override
    public Resource<OyoWidgetConfig> getHeaderData() {
        OyoWidgetConfig data = null;
        if (value != null) {
            HotelBottomSheetData bottomSheetData = value.getData();
            data = bottomSheetData != null ? bottomSheetData.filterHeaderWidgets() : null;
        }
        return getValue(data);
    }

    @Override
    public Resource<java.util.List<OyoWidgetConfig>> getListData() {
        java.util.List<OyoWidgetConfig> data = null;
        if (value != null) {
            HotelBottomSheetData bottomSheetData = value.getData();
            data = bottomSheetData != null ? bottomSheetData.filterInvalidWidgets() : null;
        }

        // An empty filtered list is treated like missing data: with status SUCCESS and no valid
        // widgets, the caller gets error(null) rather than a success holding an empty list.
        return getValue(data == null || data.isEmpty() ? null : data);
    }

    /**
     * Status outranks data: LOADING returns loading() even when data exists, and SUCCESS with null
     * data returns error(null). For example, SUCCESS with a null footer config gives error(null).
     */
    public final <T> Resource<T> getValue(T data) {
        switch (status) {
            case SUCCESS:
                return data == null ? Resource.Companion.error(null) : Resource.Companion.success(data);
            case LOADING:
                return Resource.Companion.loading();
            default:
                return Resource.Companion.error(null);
        }
    }
}
