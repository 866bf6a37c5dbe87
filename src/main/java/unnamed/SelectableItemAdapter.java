/*
 * RecyclerView adapter for endpoint categories that keeps one selection flag per position. Each
 * holder gets the shared callbacks object. It forwards category and item events to the room
 * selection handler and writes selection changes into the flag array. Binding passes the stored
 * flag back, so a recycled holder shows the right selection. setItems replaces the list and grows
 * the flag array when needed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectableItemAdapter extends RecyclerView.Adapter {
    public boolean[] selectedStates;
    public Context context;
    public RoomSelectionHandler handler;
    public List<Object> items;
    public final EndpointEventListener callbacks = new EndpointEventListener() {
        @Override
        public void onCategoryEvent(int categoryIndex, String name, String value) {
            SelectableItemAdapter.this.handler.handleCategoryEvent(categoryIndex, name, value);
        }

        @Override
        public void onItemEvent(int categoryIndex, int itemIndex, String name, String value) {
            SelectableItemAdapter.this.handler.handleItemEvent(categoryIndex, itemIndex, name, value);
        }

        @Override
        public void onItemSecondaryEvent(int categoryIndex, int itemIndex, String name, String value) {
            SelectableItemAdapter.this.handler.handleItemSecondaryEvent(categoryIndex, itemIndex, name, value);
        }

        @Override
        public void onSelectionChanged(boolean selected, int position) {
            // The position indexes the flag array directly. Flags survive setItems unless the
            // array is reallocated, which resets all of them to false.
            SelectableItemAdapter.this.selectedStates[position] = selected;
        }
    };

    public SelectableItemAdapter(Context context, RoomSelectionHandler roomSelectionHandler) {
        this.context = context;
        this.handler = roomSelectionHandler;
    }

    public void setItems(List<Object> list) {
        // A null or empty list leaves items empty, so the count is 0 and the flag array is left as
        // it was.
        items = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            // The caller's list itself is kept, not a copy, so later changes to it show in the
            // adapter.
            this.items = list;
            // The array is sized on the first non-empty list and again whenever a later list is
            // longer than it, so every bound position has a flag.
            if (this.selectedStates == null || this.selectedStates.length < list.size()) {
                // For example, lists of 5, then 3, then 8 give arrays of 5, 5, then a fresh 8 with
                // all flags false.
                this.selectedStates = new boolean[list.size()];
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before the first setItems call items is null, which counts as zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((EndpointCategoryViewHolder) holder).bind((EndpointCategoryModel) this.items.get(i), this.selectedStates[i]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every holder gets the same callbacks instance; the indexes passed with each event tell
        // which row they concern.
        return new EndpointCategoryViewHolder(this.context, this.callbacks, viewGroup);
    }
}
