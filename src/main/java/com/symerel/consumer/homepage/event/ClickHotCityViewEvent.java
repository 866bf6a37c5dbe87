package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

import java.util.List;

/**
 * Click on a hot city: its name, 1-based position, whether the user was located, the location style of the experiment and the experiment flags in force.
 */
public class ClickHotCityViewEvent extends UiEvent {

    private final String buttonName;
    private final int index;
    private final boolean located;
    private final String locationStyle;
    private final List<String> abtestList;

    public ClickHotCityViewEvent(String buttonName, int index, boolean located, String locationStyle, List<String> abtestList) {
        super("热门城市");
        this.buttonName = buttonName;
        this.index = index;
        this.located = located;
        this.locationStyle = locationStyle;
        this.abtestList = abtestList;
    }

    public String buttonName() {
        return buttonName;
    }

    public int index() {
        return index;
    }

    public boolean isLocated() {
        return located;
    }

    public String locationStyle() {
        return locationStyle;
    }

    public List<String> abtestList() {
        return abtestList;
    }
}
