/*
 * Feeds the quick filter chips to a RecyclerView and keeps the set of selected filter ids
 * alongside each item's own selected flag. setItems copies set membership into every item's flag
 * and redraws. Taps on a chip come back through selectionTrackerListener, which keeps the set in
 * step. clearSelection and setSelectedIds rewrite both the set and the flags. Each holder wraps a
 * QuickFilterItemView, which is bound with the item, the click listener and the tracker.
 */
package com.lormevan.consumer.search.views.quickfilter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search.views.quickfilter.model.QuickFilterItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.HotelGaTracking;

public class QuickFilterAdapter extends RecyclerView.Adapter<QuickFilterAdapter.FilterViewHolder> {

    /**
     * The caller's list is kept as is, and its items' selected flags are changed in place, so the
     * caller's objects see those changes too.
     */
    public List<QuickFilterItem> items;
    public QuickFilterItemView.FilterClickListener filterClickListener;
    public HotelGaTracking tracker;

    public void setTracker(HotelGaTracking tracker) {
        this.tracker = tracker;
    }

    /**
     * Installed on every holder's chip when the holder is created; it edits selectedIds directly
     * on each tap, without a rebind.
     */
    public final QuickFilterItemView.SelectionTrackerListener selectionTrackerListener = (filterId, isSelected) -> {
        if (isSelected) {
            this.selectedIds.add(filterId);
        } else {
            this.selectedIds.remove(filterId);
        }
    };

    /**
     * A HashSet, so adding an id that is already selected, or removing one that is absent, changes
     * nothing.
     */
    public Set<Integer> selectedIds = new HashSet<>();

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        if (items == null) return;
        QuickFilterItem item = items.get(position);
        holder.filterView.setData(item, filterClickListener, tracker);
    }

    @Override
    public QuickFilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every holder gets a new QuickFilterItemView, which the holder's
        // cast below relies on.
        QuickFilterItemView itemView = new QuickFilterItemView(parent.getContext());
        return new FilterViewHolder(itemView);
    }

    /**
     * This is the adapter's only path that empties the selection; it is reached through
     * QuickFilterView.hide().
     */
    public void clearSelection() {
        selectedIds.clear();
        // Item flags are reset too, since a bind reads each item's own isSelected().
        if (items != null) {
            for (QuickFilterItem item : items) {
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedIds(Set<Integer> selectedIds) {
        // Copies the elements rather than keeping the caller's set, so the tap listener changes
        // only the adapter's own set.
        this.selectedIds.clear();
        this.selectedIds.addAll(selectedIds);
        // Re-runs setItems on the current list so that every flag is recomputed from the new set
        // and the list is redrawn.
        setItems(this.items, this.filterClickListener);
    }

    public void setItems(List<QuickFilterItem> items, QuickFilterItemView.FilterClickListener filterClickListener) {
        this.items = items;
        this.filterClickListener = filterClickListener;
        // Each flag is overwritten from set membership, whatever it was before; for example, with
        // the set {1015}, the item with id 1015 becomes selected and every other item becomes
        // unselected.
        for (int i = 0; i < this.items.size(); i++) {
            if (this.selectedIds.contains(this.items.get(i).getFilterId())) {
                this.items.get(i).setSelected(true);
            } else {
                this.items.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public QuickFilterItemView filterView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            this.filterView = (QuickFilterItemView) itemView;
            // The listener is attached once per holder, not once per bind, so it stays in place
            // when the holder is recycled.
            filterView.setQuickFilterSelectionTrackerListener(selectionTrackerListener);
        }
    }
}
