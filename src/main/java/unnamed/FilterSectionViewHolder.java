/*
 * Filter-list row with a checkbox. bind sets the box from the shared selectedIds set and the
 * item's enabled flag, and a tap anywhere on the row is forwarded to the box. The box's click
 * listener hides the item's tag, records the item id in stored preferences on a background
 * executor, then flips the id in selectedIds and notifies the section listener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.FilterSectionItem;

import java.util.HashSet;
import java.util.Set;

public class FilterSectionViewHolder extends FilterViewHolder {
    public CheckBox checkBox;
    /**
     * Runs after the checkbox has already toggled, so isChecked gives the new state.
     */
    public View.OnClickListener toggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FilterSectionItem filterItem = getItem();
            if (filterItem != null) {
                if (!TextUtils.isEmpty(filterItem.tag)) {
                    tagView.setVisibility(View.GONE);
                    Set<String> tags = UserPrefs.getFilterAdapterItemsTag();
                    // With no stored set yet a fresh one is started, so the first tagged item
                    // saves a single id.
                    if (tags == null) {
                        tags = new HashSet<>();
                    }
                    tags.add(filterItem.id);
                    Set<String> finalTags = tags;
                    BackgroundExecutor.getInstance().execute(()-> UserPrefs.setFilterAdapterItemsTag(finalTags));
                }
                filterItem.isSelected = checkBox.isChecked();
                toggleSelection(filterItem.getId(), itemPosition);
                applyTypeface(FilterSectionViewHolder.this, filterItem);
            }
        }
    };

    public FilterSectionViewHolder(View itemView) {
        super(itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.filter_section_item_cb);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.performClick();
            }
        });
    }

    @Override
    public void bind(int sectionPosition, int itemPosition, int listPosition,
                     FilterSectionItem item) {
        super.bind(sectionPosition, itemPosition, listPosition, item);
        if (item != null) {
            // The box is checked only when the item is both selected and enabled, so a selected
            // but disabled item shows unchecked.
            checkBox.setChecked(selectedIds.contains(item.getId()) && item.enabled);
            checkBox.setEnabled(item.enabled);
            setTextAlpha(checkBox, item.enabled);
        }
        // The listener is attached again on every bind, even when item is null.
        checkBox.setTag(this);
        checkBox.setOnClickListener(toggleListener);
    }

    public final void toggleSelection(String id, int itemPosition) {
        boolean wasChecked = selectedIds.contains(id);
        if (wasChecked) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
        // Reports the new state: an id that was absent is added and reported as true.
        getListener().onItemToggled(!wasChecked, getSection());
    }

    @Override
    public int getItemType() {
        return 2;
    }

}
