/*
 * Contract for a filter item: an id, an item type and an int range.
 */
package com.lormevan.consumer.api.model;

public interface IFilterSectionItem {
    String getId();

    int getItemType();

    int[] getRange();
}
