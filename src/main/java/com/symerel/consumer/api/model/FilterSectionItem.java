/*
 * One row of a filter section, holding a range, id, names, description, tag, icon code, selection
 * and enabled flags, an item type and a Filters reference. It serves getRange, getId and
 * getItemType for the IFilterSectionItem interface.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.Filters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

public class FilterSectionItem implements IFilterSectionItem {

    public int[] range;

    public String id;

    public String displayname;

    /**
     * Rows start enabled. The other booleans start false.
     */
    public boolean enabled = true;

    public String name;

    public String description;

    public String tag;

    public int iconCode;

    public boolean isSelected;

    /**
     * setFilter stores the reference without copying it, so a change through this row changes the
     * shared Filters object.
     */
    public Filters filter;

    public int itemType;

    @Override
    public int[] getRange() {
        return range;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Filters getFilter() {
        return filter;
    }

    public void setFilter(Filters filter) {
        this.filter = filter;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public static RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

}
