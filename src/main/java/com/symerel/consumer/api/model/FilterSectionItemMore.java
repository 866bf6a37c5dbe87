package com.symerel.consumer.api.model;

public class FilterSectionItemMore extends FilterSectionItem {
    public boolean isExpanded;

    /**
     * Builds the expandable "more" row with its fixed item type and isExpanded false.
     */
    public static FilterSectionItemMore newExpandableItem() {
        FilterSectionItemMore item = new FilterSectionItemMore();
        // item type of the expandable "more" row
        item.itemType = 8;
        return item;
    }
}
