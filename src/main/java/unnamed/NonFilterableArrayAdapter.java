package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

/**
 * Array adapter whose rows are made by createView and filled by bindView, and whose filter keeps
 * every item (typing in an auto-complete field never narrows the list).
 */
public abstract class NonFilterableArrayAdapter<T> extends ArrayAdapter<T> {

    private final Filter keepAllFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            results.count = getCount();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    };

    public NonFilterableArrayAdapter(Context context, List<T> items) {
        super(context, 0, items);
    }

    public abstract View createView(int viewType);

    public abstract void bindView(View view, int position, T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : createView(getItemViewType(position));
        bindView(view, position, getItem(position));
        return view;
    }

    @Override
    public Filter getFilter() {
        return keepAllFilter;
    }
}
