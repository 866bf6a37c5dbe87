/*
 * One selectable filter option, deserialized by Gson, with the image field read from the JSON key
 * img. FilterSection renders its name, description, tag badge, icon code and enabled flag, and
 * matches it by id. Its click handlers write isSelected. The static onCreateViewHolder always
 * returns null.
 */
package com.lormevan.consumer.api.model;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;

public class FilterSectionItem implements IFilterSectionItem {

    public String id;
    public String name;
    public String description;
    public String tag;
    public int mId;
    public int itemType;
    @SerializedName("img")
    public String image;
    public int iconCode;
    public int count;
    public int[] range;
    public boolean isSelected;
    /**
     * Defaults to true. FilterSection draws disabled items at half opacity and shows their
     * checkbox unchecked.
     */
    public boolean enabled = true;
    public Filters filter;

    public Filters getFilter() {
        return filter;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    @Override
    public int[] getRange() {
        return range;
    }

    public void setFilter(Filters filter) {
        this.filter = filter;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        // Prefixes the name to Object's default class-and-hash text.
        return "name: " + name + " " + super.toString();
    }

    public static RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

}
