package com.symerel.consumer.api.model;

public interface IFilterSectionItem {

    String getId();

    int getItemType();

    /**
     * @return range[0] == min, range[1] == max.
     */
    int[] getRange();
}
