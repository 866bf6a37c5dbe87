package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

import java.util.List;

/**
 * Click on a hot hotel: its id, name and 1-based position, the location label, the nearest-hotel label and the experiment flags in force.
 */
public class ClickHotHotelViewEvent extends UiEvent {

    private final String hotelId;
    private final String hotelName;
    private final int index;
    private final String dialogName;
    private final String hotelLabel;
    private final List<String> abtestList;

    public ClickHotHotelViewEvent(String hotelId, String hotelName, int index, String dialogName, String hotelLabel, List<String> abtestList) {
        super("热门酒店");
        this.hotelId = hotelId;
        this.hotelName = hotelName;
        this.index = index;
        this.dialogName = dialogName;
        this.hotelLabel = hotelLabel;
        this.abtestList = abtestList;
    }

    public String hotelId() {
        return hotelId;
    }

    public String hotelName() {
        return hotelName;
    }

    public int index() {
        return index;
    }

    public String dialogName() {
        return dialogName;
    }

    public String hotelLabel() {
        return hotelLabel;
    }

    public List<String> abtestList() {
        return abtestList;
    }
}
