/*
 * Models one section of a filter panel shown in a RecyclerView and binds its rows. The section
 * holds a list of filter items that can be cut to a default count, with a trailing more/less row
 * that shows or hides the rest. The host adapter calls getCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder with positions local to this section, and binding reads
 * the shared selectedIds set to tick boxes and bold labels. Row clicks pass to the checkbox or
 * radio button, whose listeners update item flags and selectedIds, then notify the
 * FilterChangeListener and the FilterAdapter listener.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.FilterSectionHeader;

import com.lormevan.consumer.api.model.Filters;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lormevan.hotel.bizlibrary.R;
import com.lormevan.consumer.ui.view.FilterLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppPreferences;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils;
import unnamed.FilterAdapter;

public class FilterSection {
    /**
     * Section and row type codes: getItemViewType returns an item's type, onCreateViewHolder and
     * canHandleViewType switch on it, and getFilterSectionItemType maps server keys onto it.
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

    /**
     * Type code for the whole section, passed to onItemTypeChanged after a single-choice
     * selection.
     */
    public int itemType;

    public FilterSectionHeader header;

    public List<FilterSectionItem> items;

    /**
     * Only when true can the section collapse to getDefaultItemCount rows plus the more/less row.
     */
    public boolean isExpandable;

    public String expandableLabel;

    /**
     * Created lazily by getItem the first time the more/less position is asked for; while it is
     * null, isExpanded is false and the more/less click does nothing.
     */
    FilterSectionItemMore expandableItem;

    /**
     * Ids of the selected items, mutated in place by the click handlers; the set passed to
     * setSelectedIds is this same object, so the caller sees every change, and it must be set
     * before any bind.
     */
    public Set<String> selectedIds;
    protected Context mContext;

    public List<FilterSectionItem> mMultiItemList;

    /**
     * Optional; both uses are null-checked.
     */
    FilterAdapter.Listener mFilterAdapterListener;
    protected Filters mFilters;
    /**
     * Called without a null check on every checkbox or radio selection, so it must be set before
     * the user can tap a row.
     */
    protected FilterLayout.FilterChangeListener mItemsSelectionChangeListener;

    public FilterSectionHeader getHeader() {
        return header;
    }

    /**
     * With N items and a default of 5, a collapsed section shows 5 items plus the more/less row;
     * with N = 8 that is 6 rows, and expanded it is 8 + 1 = 9. Sections with 5 or fewer items, or
     * not expandable, show all N and no extra row.
     */
    public int getCount() {
        int count = getItemsSize();
        if (isExpandable() && count > getDefaultItemCount()) {
            count = isExpanded() ? count : getDefaultItemCount();
            count++;
        }
        return count;
    }

    /**
     * The trailing more/less position is tested before the index range, so with 8 collapsed items
     * position 5 returns the more item and not items.get(5); anything outside both cases returns
     * null.
     */
    public FilterSectionItem getItem(int position) {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }

        if (isLastExpandablePosition(position)) {
            if (expandableItem != null) {
                return expandableItem;
            }
            // Created once and then reused, so its isExpanded flag lasts across rebinds.
            expandableItem = FilterSectionItemMore.newExpandableItem();
            return expandableItem;
        } else if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Checks whether the position is the trailing more/less item of an expandable section.
     */
    protected boolean isLastExpandablePosition(int position) {
        // The more/less row sits right after the last visible item: index getDefaultItemCount()
        // when collapsed, index getItemsSize() when expanded.
        if (getItemsSize() > 0 && isExpandable()) {
            return isExpanded() ? position == getItemsSize() : position == getDefaultItemCount();
        }
        return false;
    }

    protected int getItemsSize() {
        return items == null ? 0 : items.size();
    }

    /**
     * Only the more/less type and the five multi-select types get a holder, each multi-select one
     * using the same checkbox layout; any other type, such as AMENITIES_TYPE or LOCALITY_TYPE,
     * yields null.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        RecyclerView.ViewHolder viewHolder = null;
        View itemView = null;

        switch (itemType) {
            case MORE_LESS_TYPE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.filter_section_item_more,
                                parent, false);
                viewHolder = new FilterSectionMoreViewHolder(itemView);
                break;

            case COLLECTIONS_TYPE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.plugin_filter_multi_selection_item,
                                parent, false);
                viewHolder = new FilterMultiItemSectionViewHolder(itemView);
                break;

            case OYO_CATEGORIES_TYPE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.plugin_filter_multi_selection_item,
                                parent, false);
                viewHolder = new FilterMultiItemSectionViewHolder(itemView);
                break;

            case VALUE_FILTERS_TYPE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.plugin_filter_multi_selection_item,
                                parent, false);
                viewHolder = new FilterMultiItemSectionViewHolder(itemView);
                break;

            case ACCOMMODATION_TYPE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.plugin_filter_multi_selection_item,
                                parent, false);
                viewHolder = new FilterMultiItemSectionViewHolder(itemView);
                break;

            case GUEST_RATING_TYPE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.plugin_filter_multi_selection_item,
                                parent, false);
                viewHolder = new FilterMultiItemSectionViewHolder(itemView);
                break;

            default:
                break;
        }

        return viewHolder;
    }

    /**
     * position is local to the section and sectionIndex identifies the section; both are stored on
     * item holders so click listeners can find the item later.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int sectionIndex) {
        if (holder instanceof FilterSectionMoreViewHolder) {
            FilterSectionMoreViewHolder expandableHolder = (FilterSectionMoreViewHolder) holder;
            // creates the expandable item if it does not exist yet
            getItem(position);

            expandableHolder.itemView.setEnabled(true);
            expandableHolder.label
                    .setText(ResourceUtils
                            .getString((isExpanded() ? R.string.less : R.string.more)));
            expandableHolder.itemView.setOnClickListener(moreLessClickListener);


        } else if (holder instanceof BaseFilterSectionItemViewHolder) {
            BaseFilterSectionItemViewHolder baseHolder = (BaseFilterSectionItemViewHolder) holder;
            // Stores position in mSectionPosition and sectionIndex in mPosition; the click
            // listeners rely on that mapping.
            baseHolder.setPosition(position, sectionIndex);
            FilterSectionItem item = getItem(position);
            if (item != null) {
                baseHolder.label.setText(item.name);
                // Upper-cases only non-empty tags, so an empty or null tag is passed through
                // unchanged.
                baseHolder.tag.setText(TextUtils.isEmpty(item.tag) ? item.tag : item.tag.toUpperCase());
                baseHolder.description.setText(item.description);
                baseHolder.tag.setVisibility(!TextUtils.isEmpty(item.tag) ? View.VISIBLE : View.GONE);
                baseHolder.description.setVisibility(!TextUtils.isEmpty(item.description) ? View.VISIBLE : View.GONE);
                // iconCode is a string resource id; zero or negative means no icon, and the view
                // is hidden.
                baseHolder.icon.setIcon(item.iconCode <= 0 ? null : mContext.getString(item.iconCode));
                baseHolder.icon.setVisibility(item.iconCode <= 0 ? View.GONE : View.VISIBLE);

                baseHolder.itemView.setEnabled(item.enabled);
                // A tag whose item id is in the stored tag-id set has been tapped before, so its
                // badge stays hidden.
                if (!TextUtils.isEmpty(item.tag)) {
                    Set<String> tagsList = AppPreferences.getTagIds();
                    if (tagsList != null && tagsList.contains(item.id)) {
                        baseHolder.tag.setVisibility(View.GONE);
                    }
                }
            }

            // Single-choice holders get a radio button and the radio listener; all others are
            // taken to be checkbox holders.
            if (holder instanceof FilterSingleItemSectionViewHolder) {
                FilterSingleItemSectionViewHolder viewHolder = (FilterSingleItemSectionViewHolder) baseHolder;
                if (item != null) {
                    viewHolder.radioButton.setChecked(selectedIds.contains(item.getId()));
                }
                viewHolder.radioButton.setEnabled(item.enabled);
                // The holder is set as the view tag so the shared listener can find the row's
                // position and views.
                viewHolder.radioButton.setTag(holder);
                viewHolder.radioButton.setOnClickListener(mRadioButtonClickListener);
                setViewAlpha(viewHolder.radioButton, item.enabled);
            } else {
                FilterMultiItemSectionViewHolder viewHolder = (FilterMultiItemSectionViewHolder) baseHolder;
                if (item != null) {
                    // A disabled item is never shown ticked, even if its id is selected.
                    viewHolder.checkBox.setChecked(selectedIds.contains(item.getId()) && item.enabled);
                }
                viewHolder.checkBox.setEnabled(item.enabled);
                viewHolder.checkBox.setTag(holder);
                viewHolder.checkBox.setOnClickListener(mCheckBoxClickListener);
                setViewAlpha(viewHolder.checkBox, item.enabled);
            }

            updateLabelTextStyle(baseHolder, item);
            setViewAlpha(baseHolder.label, item.enabled);
            setViewAlpha(baseHolder.description, item.enabled);
        }
    }

    public void setViewAlpha(TextView textView, boolean enabled) {
        // Disabled rows are drawn at half opacity.
        textView.setAlpha(enabled ? 1.0f : .5f);
    }

    /**
     * Shared by every checkbox row: toggles the tapped item's id in selectedIds and restyles its
     * label.
     */
    private final View.OnClickListener mCheckBoxClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof FilterMultiItemSectionViewHolder) {
                FilterMultiItemSectionViewHolder holder = (FilterMultiItemSectionViewHolder) v.getTag();
                // mSectionPosition holds the item's index within this section, as stored by
                // setPosition.
                int position = holder.mSectionPosition;
                FilterSectionItem item = getItem(position);
                if (item != null) {
                    // First tap on a tagged item hides its badge and saves the id, so later binds
                    // in onBindViewHolder keep it hidden.
                    if (!TextUtils.isEmpty(item.tag)) {
                        holder.tag.setVisibility(View.GONE);
                        Set<String> tagsList = AppPreferences.getTagIds();
                        if (tagsList == null) {
                            tagsList = new HashSet<>();
                        }
                        tagsList.add(item.id);
                        AppPreferences.setTagIds(tagsList);
                    }

                    // The checkbox has already toggled by the time onClick runs, so isChecked
                    // gives the new state.
                    item.isSelected = holder.checkBox.isChecked();

                    updateMultiSelectedIds(item.getId(), holder.mPosition);
                    BaseFilterSectionItemViewHolder baseHolder =
                            (BaseFilterSectionItemViewHolder) v.getTag();
                    updateLabelTextStyle(baseHolder, item);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Holder for multi-select rows; a tap anywhere on the row is sent to the checkbox.
     */
    public static class FilterMultiItemSectionViewHolder extends BaseFilterSectionItemViewHolder {

        CheckBox checkBox;
        public FilterMultiItemSectionViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.filter_section_item_cb);

            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // performClick toggles the checkbox and then runs its click listener, so a row
                    // tap and a direct checkbox tap take the same path.
                    checkBox.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    //called when single selection change
    private final View.OnClickListener mRadioButtonClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof BaseFilterSectionItemViewHolder) {
                BaseFilterSectionItemViewHolder holder =
                        (BaseFilterSectionItemViewHolder) v.getTag();

                int position = holder.mSectionPosition;
                FilterSectionItem item = getItem(position);
                if (item != null) {
                    for (FilterSectionItem sectionItem : items) {
                        sectionItem.isSelected = false;
                    }

                    item.isSelected = ((RadioButton) v).isChecked();

                    // Replaces selectedIds with just this id, then tells the adapter listener that
                    // this section type changed.
                    updateSingleSelectedIds(item.getId(), position);
                    BaseFilterSectionItemViewHolder baseHolder =
                            (BaseFilterSectionItemViewHolder) v.getTag();
                    updateLabelTextStyle(baseHolder, item);
                    if (mFilterAdapterListener != null) {
                        mFilterAdapterListener.onItemTypeChanged(itemType);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Holder for single-choice rows; a row tap is sent to the radio button.
     */
    public static class FilterSingleItemSectionViewHolder extends BaseFilterSectionItemViewHolder {
        RadioButton radioButton;
        public FilterSingleItemSectionViewHolder(View itemView) {
            super(itemView);
            radioButton = (RadioButton) itemView.findViewById(R.id.filter_section_item_rb);

            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    radioButton.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    public static class FilterSectionMoreViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public FilterSectionMoreViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.filter_section_more_label);
        }

    }

    /**
     * Common row views plus the two stored positions; haptic and sound feedback are turned off on
     * the row.
     */
    public static class BaseFilterSectionItemViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        private TextView description;
        private SimpleIconView icon;
        TextView tag;
        int mSectionPosition;
        int mPosition;
        public BaseFilterSectionItemViewHolder(View itemView) {
            super(itemView);
            itemView.setHapticFeedbackEnabled(false);
            itemView.setSoundEffectsEnabled(false);
            label = (TextView) itemView.findViewById(R.id.label);
            description = (TextView) itemView.findViewById(R.id.description);
            tag = (TextView) itemView.findViewById(R.id.tag);
            icon = (SimpleIconView) itemView.findViewById(R.id.icon);
        }

        private void setPosition(int position, int sectionIndex) {
            mSectionPosition = position;
            mPosition = sectionIndex;
        }
    }

    /**
     * Bold when the item is selected and enabled, normal otherwise; Typeface.create keeps the
     * current family and only changes the style.
     */
    final void updateLabelTextStyle(BaseFilterSectionItemViewHolder holder, FilterSectionItem item) {
        holder.label.setTypeface(Typeface.create(holder.label.getTypeface(),
                selectedIds.contains(item.getId()) && item.enabled ? Typeface.BOLD : Typeface.NORMAL));
    }

    //click listener for more less item visibility
    private final View.OnClickListener moreLessClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (expandableItem == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Measured before the flip, because getCount depends on isExpanded.
            int previousSize = getCount();
            expandableItem.isExpanded = !expandableItem.isExpanded;
            if (mFilterAdapterListener != null) {
                int newSize = getCount();
                mFilterAdapterListener.onSectionSizeChanged(FilterSection.this, previousSize, newSize);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Keeps at most one id. onSectionChanged(true) fires only when the set was empty before, i.e.
     * the section has just gained its first selection, while onLocalitySelected fires on every
     * call.
     */
    final void updateSingleSelectedIds(String selectedId, int position) {
        boolean addSelection = false;
        if (selectedIds.size() == 0) {
            addSelection = true;
        }

        selectedIds.clear();
        selectedIds.add(selectedId);
        if (addSelection) {
            mItemsSelectionChangeListener.onSectionChanged(addSelection, this);
        }
        mItemsSelectionChangeListener.onLocalitySelected(position);
    }

    /**
     * Toggles the id: removing it reports false and adding it reports true to onSectionChanged, so
     * the listener can tell a selection from a deselection.
     */
    final void updateMultiSelectedIds(String selectedId, int position) {
        boolean contains = selectedIds.contains(selectedId);
        if (contains) {
            selectedIds.remove(selectedId);
        } else {
            selectedIds.add(selectedId);
        }
        // pass false if contains
        mItemsSelectionChangeListener.onSectionChanged(!contains, this);
    }

    /**
     * Asks the item itself for its type; an out-of-range or empty position gives 0, which
     * onCreateViewHolder does not handle.
     */
    public int getItemViewType(int localIndex) {
        FilterSectionItem filterItem = getItem(localIndex);
        return filterItem != null ? filterItem.getItemType() : 0;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public boolean isExpanded() {
        return expandableItem != null && expandableItem.isExpanded;
    }

    /**
     * Keeps the given set itself, not a copy.
     */
    public void setSelectedIds(Set<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setHeader(FilterSectionHeader header) {
        this.header = header;
    }

    public List<FilterSectionItem> getItems() {
        return items;
    }

    /**
     * Also resets mMultiItemList to a new empty list each time items are replaced.
     */
    public void setItems(List<FilterSectionItem> items) {
        this.items = items;
        this.mMultiItemList = new ArrayList<>();
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setFilters(Filters filters) {
        mFilters = filters;
    }

    public void setFilterAdapterListener(FilterAdapter.Listener mFilterAdapterListener) {
        this.mFilterAdapterListener = mFilterAdapterListener;
    }

    public void setItemsSelectionChangeListener(FilterLayout.FilterChangeListener listener) {
        mItemsSelectionChangeListener = listener;
    }

    /**
     * True as soon as at least one id is selected.
     */
    public boolean isSectionChanged() {
        return selectedIds != null && selectedIds.size() > 0;
    }

    /**
     * Maps a section key to its type code, with -1 for unknown keys; a null key throws, since
     * switch on a String reads it. The amenities and localities codes are not among those
     * canHandleViewType accepts.
     */
    public static int getFilterSectionItemType(String type) {
        int itemType = -1;
        switch (type) {
            case "tags":
                itemType = COLLECTIONS_TYPE;
                break;
            case "amenities":
                itemType = AMENITIES_TYPE;
                break;
            case "value_filters":
                itemType = VALUE_FILTERS_TYPE;
                break;
            case "property_type":
                itemType = OYO_CATEGORIES_TYPE;
                break;
            case "hotel_type":
                itemType = ACCOMMODATION_TYPE;
                break;
            case "localities":
                itemType = LOCALITY_TYPE;
                break;
            case "guest_ratings":
                itemType = GUEST_RATING_TYPE;
                break;
            default:
                break;
        }
        return itemType;
    }

    /**
     * Matches exactly the types onCreateViewHolder builds a holder for.
     */
    public boolean canHandleViewType(int viewType) {
        return viewType == COLLECTIONS_TYPE || viewType == OYO_CATEGORIES_TYPE ||
                viewType == VALUE_FILTERS_TYPE || viewType == ACCOMMODATION_TYPE
                || viewType == MORE_LESS_TYPE || viewType == GUEST_RATING_TYPE;
    }

    /**
     * Number of item rows a collapsed expandable section shows before the more/less row.
     */
    public int getDefaultItemCount() {
        return 5;
    }
}
