package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.api.model.FilterSection;
import com.lormevan.consumer.ui.view.FilterLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter panel's expandable list: one group per filter section, titled by its header, whose
 * rows are the views that the section makes and binds for its items.
 */
public class FilterListAdapter extends BaseExpandableListAdapter implements FilterAdapterListener {
    public final Context context;
    public List<FilterSection> sections;
    public FilterLayout.ItemsSelectionListener itemsSelectionListener;

    public FilterListAdapter(Context context, List<FilterSection> sections) {
        this.context = context;
        updateSections(sections);
    }

    public void setItemsSelectionListener(FilterLayout.ItemsSelectionListener listener) {
        this.itemsSelectionListener = listener;
        for (FilterSection section : sections) {
            section.setItemsSelectionChangeListener(listener);
        }
    }

    public void updateSections(List<FilterSection> sections) {
        this.sections = sections == null ? new ArrayList<>() : sections;
        for (FilterSection section : this.sections) {
            section.setFilterAdapterListener(this);
            // The price section inflates its row with the context it is handed.
            section.setContext(context);
        }
        notifyDataSetChanged();
    }

    /** The section's selection changed, so its rows are drawn again. */
    public void updateSection(FilterSection section) {
        notifyDataSetChanged();
    }

    /** -1 when no section has this header id. */
    public int findGroupPosition(long id) {
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getHeader().id == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemsChanged(FilterSection section, int oldCount, int newCount) {
        notifyDataSetChanged();
    }

    @Override
    public void onSingleItemSelected(int itemType) {
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return sections.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return sections.get(groupPosition).getCount();
    }

    @Override
    public FilterSection getGroup(int groupPosition) {
        return sections.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sections.get(groupPosition).getItem(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return sections.get(groupPosition).getHeader().id;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /** The section view types run from 0 to DEALS_TYPE. */
    @Override
    public int getChildTypeCount() {
        return FilterSection.DEALS_TYPE + 1;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return sections.get(groupPosition).getItemViewType(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).getHeader().header);
        return view;
    }

    /** A row the section makes no view for is left empty. */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FilterSection section = sections.get(groupPosition);
        RecyclerView.ViewHolder holder = convertView != null && convertView.getTag() instanceof RecyclerView.ViewHolder
                ? (RecyclerView.ViewHolder) convertView.getTag()
                : section.onCreateViewHolder(parent, section.getItemViewType(childPosition));
        if (holder == null) {
            return new View(context);
        }
        holder.itemView.setTag(holder);
        section.onBindViewHolder(holder, childPosition, childPosition);
        return holder.itemView;
    }
}
