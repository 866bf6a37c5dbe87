/*
 * Mutable view-state holder for a hotel page: title, header tag, left and right action CTAs,
 * content widgets, header anchors and sticky date/guest data. It has no logic beyond getters and
 * setters, and every field stays null until set.
 */
package com.lormevan.consumer.hotel_v2.model;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.util.List;

public final class HotelPageVm {
    private List<HeaderAnchorModel> anchorList;
    /**
     * Stored with a wildcard type so setContentList accepts a list of any OyoWidgetConfig subtype;
     * getContentList hands the same list object back under an unchecked cast.
     */
    private List<? extends OyoWidgetConfig> contentList;
    private HotelStickyDateGuestViewData dateGuestViewDataConfig;
    private List<CTA> leftActions;
    private List<CTA> rightActions;
    private HotelHeaderTagModel tag;
    private String title;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final HotelHeaderTagModel getTag() {
        return this.tag;
    }

    public final void setTag(HotelHeaderTagModel tag) {
        this.tag = tag;
    }

    public final List<CTA> getLeftActions() {
        return this.leftActions;
    }

    public final void setLeftActions(List<CTA> leftActions) {
        this.leftActions = leftActions;
    }

    public final List<CTA> getRightActions() {
        return this.rightActions;
    }

    public final void setRightActions(List<CTA> rightActions) {
        this.rightActions = rightActions;
    }

    public final List<OyoWidgetConfig> getContentList() {
        return (List<OyoWidgetConfig>) this.contentList;
    }

    public final void setContentList(List<? extends OyoWidgetConfig> contentList) {
        this.contentList = contentList;
    }

    public final List<HeaderAnchorModel> getAnchorList() {
        return this.anchorList;
    }

    public final void setAnchorList(List<HeaderAnchorModel> anchorList) {
        this.anchorList = anchorList;
    }

    public final HotelStickyDateGuestViewData getDateGuestViewDataConfig() {
        return this.dateGuestViewDataConfig;
    }

    public final void setDateGuestViewDataConfig(HotelStickyDateGuestViewData dateGuestViewDataConfig) {
        this.dateGuestViewDataConfig = dateGuestViewDataConfig;
    }
}
