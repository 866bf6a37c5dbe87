package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list or grid adapter over a list of items: a subclass makes an item's view and binds the item
 * to it; a recycled view is bound again without being made anew.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<T> items;
    /** A LinearListView showing this adapter; told to rebuild its rows when the data changes. */
    public ValueChangeListener valueChangeListener;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public abstract View createView(int position);

    public void setValueChangeListener(ValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // 1 makes a LinearListView remove its rows and build them again from the items.
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(1);
        }
    }

    public abstract void bindView(View view, int position, T item);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : createView(position);
        bindView(view, position, getItem(position));
        return view;
    }
}
