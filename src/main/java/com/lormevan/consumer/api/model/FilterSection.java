/*
 * Models one filter section and exposes adapter-style methods (count, view type, create, bind)
 * that work by section-relative position. Items come from setItems, and the section's current
 * choice lives in the set handed in through setSelectedIds. Binding reads that set, and the
 * checkbox and radio click listeners write it, then report to the
 * FilterLayout.ItemsSelectionListener and the FilterAdapterListener. Expandable sections show the
 * first five items plus a synthetic More/Less row whose toggle changes getCount. The adapter
 * listener is told the old and new counts. selectedIds must be set before any bind or click, and
 * the selection listener before any click.
 */
package com.lormevan.consumer.api.model;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.FilterLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.FilterAdapterListener;
import unnamed.ResourceUtils;
import unnamed.UserPrefs;

public class FilterSection {
    /**
     * Row and section kinds. getFilterSectionItemType maps field names to them and
     * onCreateViewHolder picks a layout by them. MORE_LESS_TYPE, which no field maps to, marks the
     * synthetic expand/collapse row.
     */
    public static final int PRICE_TYPE = 1;
    public static final int VALUE_FILTERS_TYPE = 2;
    public static final int COLLECTIONS_TYPE = 3;
    public static final int AMENITIES_TYPE = 4;
    public static final int OYO_CATEGORIES_TYPE = 5;
    public static final int ACCOMMODATION_TYPE = 6;
    public static final int LOCALITY_TYPE = 7;
    public static final int MORE_LESS_TYPE = 8;
    public static final int GUEST_RATING_TYPE = 9;
    public static final int OYO_WIZARD_TYPE = 10;
    public static final int DEALS_TYPE = 11;
    /**
     * Synthetic last row of an expandable section. getItem creates it lazily, and it holds the
     * expanded flag that getCount and isLastExpandablePosition read.
     */
    public FilterSectionItemMore expandableItem;
    public String expandableLabel;
    public boolean isExpandable;
    public int itemType;
    public List<FilterSectionItem> items = new ArrayList<>();
    public Context mContext;
    public FilterSectionHeader header;
    public Filters mFilters;
    public FilterLayout.ItemsSelectionListener mItemsSelectionChangeListener;
    /**
     * Ids of the chosen items. Binding marks rows from it, checkbox clicks toggle membership and
     * radio clicks replace it with one id. It is used without a null check.
     */
    public Set<String> selectedIds;
    private FilterAdapterListener mFilterAdapterListener;
    /**
     * Toggles the More/Less row and reports the section's row count before and after. For example,
     * 8 items go from 6 rows (5 plus More) to 9 rows (8 plus Less).
     */
    private final View.OnClickListener moreLessClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getItem creates the item when the More row is bound; until then there is nothing to
            // toggle.
            if (expandableItem == null) {
                return;
            }
            // The count must be taken before flipping the flag, because getCount depends on it.
            int oldCount = getCount();
            expandableItem.isExpanded = !expandableItem.isExpanded;
            if (mFilterAdapterListener != null) {
                int newCount = getCount();
                mFilterAdapterListener.onItemsChanged(FilterSection.this, oldCount, newCount);
            }
        }
    };
    private final View.OnClickListener mCheckBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the holder set in onBindViewHolder; it carries the section position used
            // to find the item.
            if (!(v.getTag() instanceof FilterSection.FilterMultiItemSectionViewHolder)) {
                return;
            }
            final FilterSection.FilterMultiItemSectionViewHolder viewHolder = (FilterSection.FilterMultiItemSectionViewHolder) v.getTag();
            int position = viewHolder.mSectionPosition;
            FilterSectionItem item = getItem(position);
            if (item != null) {
                if (!TextUtils.isEmpty(item.tag)) {
                    // Remember the item so its tag stays hidden from now on
                    viewHolder.tag.setVisibility(View.GONE);
                    // Adds this item's id to the stored set that onBindViewHolder reads. The badge
                    // is hidden at once, while the write runs on the background executor.
                    Set<String> tags = UserPrefs.getFilterAdapterItemsTag();
                    if (tags == null) {
                        tags = new HashSet<>();
                    }
                    tags.add(item.id);
                    final Set<String> savedTags = tags;
                    BackgroundExecutor.getInstance().execute(() -> UserPrefs.setFilterAdapterItemsTag(savedTags));
                }
                // Selection state follows the checkbox, which the click has already flipped.
                // updateMultiSelectedIds toggles the id's membership on its own, so the two agree
                // only while the checkbox was bound from selectedIds.
                item.isSelected = viewHolder.checkBox.isChecked();
                updateMultiSelectedIds(item.getId(), viewHolder.mPosition);
                updateLabelTextStyle(viewHolder.label, item);
            }
        }
    };
    /**
     * Single choice. It clears isSelected on every item, marks the clicked one from its radio
     * state and replaces selectedIds with that id. It then passes the section type to the adapter
     * listener, if one is set.
     */
    private final View.OnClickListener mRadioButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!(v.getTag() instanceof FilterSection.BaseFilterSectionItemViewHolder)) {
                return;
            }
            FilterSection.BaseFilterSectionItemViewHolder viewHolder = (FilterSection.BaseFilterSectionItemViewHolder) v.getTag();
            final int position = viewHolder.mSectionPosition;
            FilterSectionItem item = getItem(position);
            if (item != null) {
                for (FilterSectionItem filterSectionItem : items) {
                    filterSectionItem.isSelected = false;
                }
                item.isSelected = ((RadioButton) v).isChecked();
                updateSingleSelectedIds(item.getId(), position);
                updateLabelTextStyle(viewHolder.label, item);
                if (mFilterAdapterListener != null) {
                    mFilterAdapterListener.onSingleItemSelected(FilterSection.this.itemType);
                }
            }
        }
    };

    /**
     * Maps a field name to a section type, or -1 for unknown names. A null field throws
     * NullPointerException from the string switch.
     */
    public static int getFilterSectionItemType(String field) {
        switch (field) {
            case "room_pricing":
                return PRICE_TYPE;
            case "value_filters":
                return VALUE_FILTERS_TYPE;
            case "tags":
                return COLLECTIONS_TYPE;
            case "amenities":
                return AMENITIES_TYPE;
            case "property_type":
                return OYO_CATEGORIES_TYPE;
            case "hotel_type":
                return ACCOMMODATION_TYPE;
            case "localities":
                return LOCALITY_TYPE;
            case "guest_ratings":
                return GUEST_RATING_TYPE;
            case "oyo_wizard":
                return OYO_WIZARD_TYPE;
            case "deal_id":
                return DEALS_TYPE;
            default:
                return -1;
        }
    }

    /**
     * Bold only when the item is both selected and enabled, so a disabled item stays normal even
     * if its id is still in selectedIds. Typeface.create keeps the current family and changes only
     * the style.
     */
    private void updateLabelTextStyle(TextView view, FilterSectionItem item) {
        view.setTypeface(Typeface.create(view.getTypeface(), selectedIds.contains(item.getId()) && item.enabled ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Flips the id's membership, then reports true when the id was just added and false when it
     * was removed.
     */
    private void updateMultiSelectedIds(String id, int position) {
        boolean hasSelection = selectedIds.contains(id);
        if (hasSelection) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
        mItemsSelectionChangeListener.onSectionSelectionChanged(!hasSelection, this);
    }

    /**
     * Replaces the selection with one id. onSectionSelectionChanged(true) fires only when the set
     * was empty before, that is, when the section goes from no choice to a choice. Later changes
     * report only onLocalitySelected with the section-relative position.
     */
    private void updateSingleSelectedIds(String id, int position) {
        boolean hasSelection = selectedIds.size() == 0;
        selectedIds.clear();
        selectedIds.add(id);
        if (hasSelection) {
            mItemsSelectionChangeListener.onSectionSelectionChanged(hasSelection, this);
        }
        mItemsSelectionChangeListener.onLocalitySelected(position);
    }

    public void addSelectedId(String selectedId) {
        selectedIds.add(selectedId);
    }

    /**
     * True for every section type except PRICE_TYPE, for which onCreateViewHolder builds no
     * holder.
     */
    public boolean canHandleViewType(int viewType) {
        return viewType == AMENITIES_TYPE
                || viewType == LOCALITY_TYPE
                || viewType == VALUE_FILTERS_TYPE
                || viewType == COLLECTIONS_TYPE
                || viewType == OYO_CATEGORIES_TYPE
                || viewType == ACCOMMODATION_TYPE
                || viewType == MORE_LESS_TYPE
                || viewType == GUEST_RATING_TYPE
                || viewType == OYO_WIZARD_TYPE
                || viewType == DEALS_TYPE;
    }

    /**
     * Rows shown. Items beyond five fold behind a More/Less row only when the section is
     * expandable. For example, 8 items collapsed give 5 + 1 = 6 rows and expanded give 8 + 1 = 9.
     * 4 items give 4 rows with no extra row, expandable or not.
     */
    public int getCount() {
        int count = getItemsSize();
        if (isExpandable() && count > getDefaultItemCount()) {
            count = isExpanded() ? count : getDefaultItemCount();
            return count + 1;
        }
        return count;
    }

    public int getDefaultItemCount() {
        return 5;
    }

    public FilterSectionHeader getHeader() {
        return header;
    }

    /**
     * Resolves a section-relative position. The More/Less slot returns the lazily created
     * expandableItem, other in-range positions return the list item, and anything else returns
     * null.
     */
    public FilterSectionItem getItem(int position) {
        if (AppUtils.isNullOrEmptyCollection(items)) {
            return null;
        }

        if (isLastExpandablePosition(position)) {
            if (expandableItem == null) {
                expandableItem = FilterSectionItemMore.newExpandableItem();
            }
            return expandableItem;
        }

        return (position >= 0 && position < items.size()) ? items.get(position) : null;
    }

    /**
     * Returns 0 when the position resolves to no item; onCreateViewHolder creates no holder for 0.
     */
    public int getItemViewType(int position) {
        FilterSectionItem item = getItem(position);
        return item != null ? item.getItemType() : 0;
    }

    public List<FilterSectionItem> getItems() {
        return items;
    }

    public int getItemsSize() {
        return items == null ? 0 : items.size();
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public boolean isExpanded() {
        return (expandableItem != null) && expandableItem.isExpanded;
    }

    /**
     * The extra row sits right after the visible items. It is at index 5 when collapsed and at
     * index items.size() when expanded, which is index 8 for 8 items.
     */
    public boolean isLastExpandablePosition(int position) {
        return getItemsSize() > 0 && isExpandable() && (isExpanded() ? position == getItemsSize() : position == getDefaultItemCount());
    }

    /**
     * True once any id is selected in this section.
     */
    public boolean isSectionChanged() {
        return selectedIds != null && selectedIds.size() > 0;
    }

    /**
     * position is section-relative; getItem uses it, and through the holder so do the click
     * listeners. swapPosition is only stored on the holder as mPosition.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int swapPosition) {
        if (holder instanceof FilterSectionMoreViewHolder) {
            FilterSectionMoreViewHolder moreViewHolder = (FilterSectionMoreViewHolder) holder;

            // Called only for its side effect. It creates expandableItem, which the More/Less
            // listener needs before it will toggle anything.
            getItem(position);

            moreViewHolder.itemView.setEnabled(true);
            moreViewHolder.label.setText(isExpanded() ? "Less" : "More");
            moreViewHolder.itemView.setOnClickListener(moreLessClickListener);
        } else if (holder instanceof BaseFilterSectionItemViewHolder) {
            BaseFilterSectionItemViewHolder viewHolder = (BaseFilterSectionItemViewHolder) holder;
            viewHolder.setPosition(position, swapPosition);
            FilterSectionItem item = getItem(position);
            if (item != null) {
                viewHolder.label.setText(item.name);
                // Upper-cases only non-empty tags, so a null tag is passed through rather than
                // calling toUpperCase on it.
                viewHolder.tag.setText(TextUtils.isEmpty(item.tag) ? item.tag : item.tag.toUpperCase());
                viewHolder.description.setText(item.description);
                viewHolder.tag.setVisibility(TextUtils.isEmpty(item.tag) ? View.GONE : View.VISIBLE);
                viewHolder.description.setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
                // An iconCode at or below zero means no icon, so the view gets none and is hidden.
                viewHolder.icon.setIcon(item.iconCode <= 0 ? null : ResourceUtils.getIcon(item.iconCode));
                viewHolder.icon.setVisibility(item.iconCode <= 0 ? View.GONE : View.VISIBLE);
                viewHolder.itemView.setEnabled(item.enabled);
                // Badges the user has already tapped stay hidden, going by the set that the
                // checkbox listener stores.
                if (!TextUtils.isEmpty(item.tag)) {
                    Set<String> tags = UserPrefs.getFilterAdapterItemsTag();
                    if (tags != null && tags.contains(item.id)) {
                        viewHolder.tag.setVisibility(View.GONE);
                    }
                }
            }
            if (holder instanceof FilterSection.FilterSingleItemSectionViewHolder) {
                FilterSection.FilterSingleItemSectionViewHolder singleItemVH = (FilterSection.FilterSingleItemSectionViewHolder) viewHolder;
                if (item != null) {
                    singleItemVH.radioButton.setChecked(selectedIds.contains(item.getId()));
                    singleItemVH.radioButton.setEnabled(item.enabled);
                    setViewAlpha(singleItemVH.radioButton, item.enabled);
                }
                // The holder is stored as the control's tag so the shared click listener can
                // recover the row's position.
                singleItemVH.radioButton.setTag(holder);
                singleItemVH.radioButton.setOnClickListener(mRadioButtonClickListener);
            } else {
                FilterSection.FilterMultiItemSectionViewHolder multiItemNVH = (FilterSection.FilterMultiItemSectionViewHolder) viewHolder;
                if (item != null) {
                    // A disabled item shows unchecked even if its id is in selectedIds.
                    multiItemNVH.checkBox.setChecked(selectedIds.contains(item.getId()) && item.enabled);
                    multiItemNVH.checkBox.setEnabled(item.enabled);
                    setViewAlpha(multiItemNVH.checkBox, item.enabled);
                }
                multiItemNVH.checkBox.setTag(holder);
                multiItemNVH.checkBox.setOnClickListener(mCheckBoxClickListener);
            }
            if (item != null) {
                updateLabelTextStyle(viewHolder.label, item);
                setViewAlpha(viewHolder.label, item.enabled);
                setViewAlpha(viewHolder.description, item.enabled);
            }
        }
    }

    /**
     * Picks a layout by view type. PRICE_TYPE and unknown types, including the 0 from
     * getItemViewType, yield null.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case AMENITIES_TYPE:
            case VALUE_FILTERS_TYPE:
            case COLLECTIONS_TYPE:
            case OYO_CATEGORIES_TYPE:
            case ACCOMMODATION_TYPE:
            case GUEST_RATING_TYPE:
            case OYO_WIZARD_TYPE:
                viewHolder = new FilterSection.FilterMultiItemSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.plugin_filter_multi_selection_item, parent, false));
                break;

            case LOCALITY_TYPE:
            case DEALS_TYPE:
                viewHolder = new FilterSection.FilterSingleItemSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.plugin_filter_single_selection, parent, false));
                break;
            case MORE_LESS_TYPE:
                viewHolder = new FilterSectionMoreViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_section_item_more, parent, false)
                );
                break;
            default:
                break;
        }
        return viewHolder;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setFilterAdapterListener(FilterAdapterListener listener) {
        mFilterAdapterListener = listener;
    }

    public void setFilters(Filters mFilters) {
        this.mFilters = mFilters;
    }

    public void setHeader(FilterSectionHeader header) {
        this.header = header;
    }

    public void setItems(List<FilterSectionItem> items) {
        this.items = items;
    }

    public void setItemsSelectionChangeListener(FilterLayout.ItemsSelectionListener itemsSelectionChangeListener) {
        mItemsSelectionChangeListener = itemsSelectionChangeListener;
    }

    public void setSelectedIds(Set<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    /**
     * Disabled views are drawn at half opacity.
     */
    public void setViewAlpha(TextView view, boolean enabled) {
        view.setAlpha(enabled ? 1 : 0.5f);
    }

    /**
     * A tap anywhere on the row forwards to the radio button, so mRadioButtonClickListener handles
     * both.
     */
    public static class FilterSingleItemSectionViewHolder extends FilterSection.BaseFilterSectionItemViewHolder {
        private RadioButton radioButton;

        public FilterSingleItemSectionViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.filter_section_item_rb);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radioButton.performClick();
                }
            });
        }
    }

    /**
     * A tap anywhere on the row forwards to the checkbox, so mCheckBoxClickListener handles both.
     */
    public static class FilterMultiItemSectionViewHolder extends FilterSection.BaseFilterSectionItemViewHolder {
        public CheckBox checkBox;

        public FilterMultiItemSectionViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.filter_section_item_cb);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkBox.performClick();
                }
            });
        }
    }

    /**
     * Views shared by both row kinds. Haptic feedback and the click sound are turned off on the
     * row itself.
     */
    public static class BaseFilterSectionItemViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public TextView description;
        public TextView tag;
        private SimpleIconView icon;
        public int mPosition;
        public int mSectionPosition;

        public BaseFilterSectionItemViewHolder(View itemView) {
            super(itemView);
            itemView.setHapticFeedbackEnabled(false);
            itemView.setSoundEffectsEnabled(false);
            label = itemView.findViewById(R.id.label);
            description = itemView.findViewById(R.id.description);
            tag = itemView.findViewById(R.id.tag);
            icon = itemView.findViewById(R.id.icon);
        }

        /**
         * relativePosition indexes within the section and drives getItem; absolutePosition is kept
         * as mPosition.
         */
        public void setPosition(int relativePosition, int absolutePosition) {
            mSectionPosition = relativePosition;
            mPosition = absolutePosition;
        }
    }

    public static class FilterSectionMoreViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FilterSectionMoreViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.filter_section_more_label);
        }
    }
}
