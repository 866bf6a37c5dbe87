/*
 * Mutable holder for one quick filter entry, with a numeric id, display text, an icon code and a
 * selection flag; each field has a getter and a setter and nothing is validated.
 */
package com.lormevan.consumer.search.views.quickfilter.model;

public class QuickFilterItem {

    private int filterId;

    /**
     * Stays false until setSelected is called.
     */
    private boolean isSelected;

    private int iconCode;

    private String filterText;

    public int getFilterId() {
        return filterId;
    }

    public String getFilterText() {
        return filterText;
    }

    public int getIconCode() {
        return iconCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFilterId(int id) {
        filterId = id;
    }

    public void setFilterText(String text) {
        filterText = text;
    }

    public void setIconCode(int code) {
        iconCode = code;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
