/*
 * A non-recycling list that creates one child view per adapter item directly inside this vertical
 * LinearLayout. setAdapter registers this view as the adapter's change listener and builds the
 * children. After that, the adapter drives updates through onValueChanged codes that append,
 * rebuild, clear or rebind. Each item view gets click and long-click handlers that look up the
 * listeners at click time, so listeners may be set before or after population. An adapter must be
 * set before any population or change call, since those methods read it directly.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.ValueChangeListener;

public class LinearListView extends LinearLayout implements ValueChangeListener {

    public BaseListAdapter adapter;

    /**
     * This container is passed to the item listeners and scanned by getSelectedItems.
     */
    public ViewGroup itemContainer = this;

    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    public OnItemSelectedListener onItemSelectedListener;
    public OnListEmptyListener onListEmptyListener;

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Orientation is forced to vertical after inflation, overriding any orientation set in
        // XML.
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
        // The adapter must not be null. Registering first ensures later data changes reach
        // onValueChanged.
        this.adapter.setValueChangeListener(this);
        updateEmptyState();
    }

    public final OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public OnListEmptyListener getOnListEmptyListener() {
        return onListEmptyListener;
    }

    public void setOnListEmptyListener(OnListEmptyListener onListEmptyListener) {
        this.onListEmptyListener = onListEmptyListener;
    }

    @Override
    public void onValueChanged(int rangeUpdate) {

        // The codes are: 0 appends views for new items; 1 and 3 clear and rebuild; 2 clears; 4
        // rebinds in place. Any other value is ignored.
        switch (rangeUpdate) {

            case 0:
                populateViews();
                break;

            case 1:
            case 3:

                removeAllViews();

                populateViews();
                break;


            case 2:

                removeAllViews();

                break;

            // re-bind the views already added
            case 4:

                rebindViews();

                break;
        }
    }

    // ---------- Population of views -------

    public void populateViews() {
        // Only positions past the current child count get new views. For example, 3 children and 5
        // items create positions 3 and 4. Extra children are not removed when the count shrinks.
        int totalCount = getChildCount();

        if (totalCount < adapter.getCount()) {
            for (; totalCount<adapter.getCount(); totalCount++) {
                View v = createItemView(totalCount);
                super.addView(v);
            }
        }

    }

    public View createItemView(int position) {

        View v = this.adapter.createView(position);
        // The position and id are fixed when the view is created. rebindViews does not refresh
        // them, so only a rebuild updates what the handlers report.
        final long id = this.adapter.getItemId(position);

        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The listener is read at click time, so a listener set after population still
                // gets the event.
                OnItemClickListener clickListener = clickListenerOf(LinearListView.this);
                if (clickListener != null) {
                    clickListener.onItemClick(containerOf(LinearListView.this), clickedView, position, id);
                }
            }
        });

        v.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View clickedView) {
                OnItemLongClickListener longClickListener = longClickListenerOf(LinearListView.this);
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(containerOf(LinearListView.this), clickedView, position, id);
                }
                // The long click is always consumed, even with no listener, so no ordinary click
                // follows it.
                return true;
            }
        });

        // bind the item to its view
        this.adapter.bindView(v, position, this.adapter.getItem(position));

        return v;
    }

    public final void rebindViews() {


        // Child i is rebound to adapter item i, so the child count must not exceed the adapter
        // count.
        int totalCount = getChildCount();

        View childView;

        for (int position = 0; position < totalCount; position++) {
            childView = getChildAt(position);
            adapter.bindView(childView, position, adapter.getItem(position));
        }
    }

    public final void updateEmptyState() {
        // An empty adapter only notifies the empty listener and leaves existing children in place.
        // A non-empty adapter triggers a full rebuild.
        if (adapter.isEmpty()) {
            if (onListEmptyListener != null) {
                onListEmptyListener.onListEmpty();
            }
        } else {
            removeAllViews();
            populateViews();
        }

    }

    public static OnItemClickListener clickListenerOf(LinearListView listView) {
        return listView.onItemClickListener;
    }

    public static OnItemLongClickListener longClickListenerOf(LinearListView listView) {
        return listView.onItemLongClickListener;
    }

    public static ViewGroup containerOf(LinearListView listView) {
        return listView.itemContainer;
    }


    public <T> List<T> getSelectedItems() {
        List<T> list = new ArrayList<>();

        // Selection comes from each child's selected state. Child index i is mapped to adapter
        // item i.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {

            if (itemContainer.getChildAt(i).isSelected()) {

                T item =  (T) adapter.getItem(i);
                list.add(item);
            }
        }

        return list;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup container, View v, int position, long id);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(ViewGroup container, View v, int position, long id);
    }

    /**
     * An empty interface; it declares no callbacks.
     */
    public interface OnItemSelectedListener {

    }

    public interface OnListEmptyListener {
        void onListEmpty();
    }
}
