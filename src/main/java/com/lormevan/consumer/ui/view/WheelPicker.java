package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel over the items of an Adapter, built on the platform's NumberPicker. Subclasses
 * give the starting position and hear which item the wheel stopped on; a scroll reports each item
 * that passes the middle through onCurrentItemChanged and onItemCurrentScroll.
 */
public abstract class WheelPicker extends NumberPicker {

    public Adapter adapter;
    public int selectedItemTextColor;
    public int visibleItemCount = 3;
    public boolean curved;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            Object item = adapter != null ? adapter.getItem(newVal) : null;
            onCurrentItemChanged(newVal, item);
            onItemCurrentScroll(newVal, item);
            onItemSelected(newVal, item);
        });
    }

    /** The position shown first, before anything is selected. */
    public abstract int getDefaultItemPosition();

    /** The wheel settled on the item at position. */
    public abstract void onItemSelected(int position, Object item);

    public void onCurrentItemChanged(int position, Object item) {
    }

    public void onItemCurrentScroll(int position, Object item) {
    }

    /** The text shown for an item; null shows the item's own text. */
    public String getFormattedValue(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.picker = this;
        refreshItems();
        setSelectedItemPosition(getDefaultItemPosition());
    }

    /** Shows the adapter's items again after they changed, keeping the position where it still exists. */
    public void refreshItems() {
        int count = adapter != null ? adapter.getItemCount() : 0;
        int position = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(count - 1, 0));
        if (count > 0) {
            String[] texts = new String[count];
            for (int i = 0; i < count; i++) {
                String formatted = getFormattedValue(adapter.getItem(i));
                texts[i] = formatted != null ? formatted : adapter.getItemText(i);
            }
            setDisplayedValues(texts);
        }
        setValue(Math.min(position, Math.max(count - 1, 0)));
    }

    public void notifyDatasetChanged() {
        refreshItems();
    }

    /** Selects the current position again, moved inside the list if the list got shorter. */
    public void updateCurrentItem() {
        setSelectedItemPosition(getCurrentItemPosition());
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        setValue(Math.max(0, Math.min(position, getMaxValue())));
    }

    /** The position of the item equal to value, or 0 when there is none. */
    public int findItemPosition(Object value) {
        return adapter != null ? Math.max(adapter.getData().indexOf(value), 0) : 0;
    }

    public void setItemTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(color);
        }
        setSelectedItemTextColor(selectedItemTextColor);
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(color);
            }
        }
    }

    public void setItemTextSize(int size) {
        if (Build.VERSION.SDK_INT >= 29) {
            setTextSize(size);
        }
    }

    /** The platform wheel always shows three items; the count is kept for callers that read it. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /** The items a wheel shows, as text; a change is shown at once by the wheel it is set on. */
    public static class Adapter {
        private List data = new ArrayList();
        WheelPicker picker;

        public List getData() {
            return data;
        }

        public void setData(List data) {
            this.data = data != null ? data : new ArrayList();
            if (picker != null) {
                picker.refreshItems();
            }
        }

        public int getItemCount() {
            return data.size();
        }

        /** The item's text, or null past either end of the list. */
        public String getItem(int position) {
            return position >= 0 && position < data.size() ? String.valueOf(data.get(position)) : null;
        }

        public String getItemText(int position) {
            String item = getItem(position);
            return item == null ? "" : item;
        }
    }
}
