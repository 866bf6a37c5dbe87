/*
 * Synthetic More/Less row item. newExpandableItem tags it MORE_LESS_TYPE, and isExpanded records
 * whether its section shows all items.
 */
package com.lormevan.consumer.api.model;

public class FilterSectionItemMore extends FilterSectionItem {


    public boolean isExpanded;

    public FilterSectionItemMore() {
    }

    public static FilterSectionItemMore newExpandableItem() {
        FilterSectionItemMore item = new FilterSectionItemMore();
        item.itemType = FilterSection.MORE_LESS_TYPE;
        return item;
    }

}
