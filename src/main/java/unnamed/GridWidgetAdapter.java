package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lormevan.consumer.api.model.DealWidgetContentVm;
import com.lormevan.consumer.home.v2.view.GridWidgetItemView;
import com.lormevan.consumer.home.v2.view.GridWidgetViewItemVh;

import java.util.List;

/**
 * The grid widget's columns: each item is one column of deals, shown as rowCount cells stacked
 * in its holder. A cell click reports the cell's index in the column and the column's position.
 */
public class GridWidgetAdapter extends ListAdapter<List<DealWidgetContentVm>, GridWidgetViewItemVh> {

    public interface ItemListener {
        void onItemClick(int position, int widgetPosition);
    }

    public final ItemListener itemListener;
    public int rowCount;

    public GridWidgetAdapter(ItemListener itemListener) {
        super(new DiffUtil.ItemCallback<List<DealWidgetContentVm>>() {
            @Override
            public boolean areItemsTheSame(List<DealWidgetContentVm> oldItem, List<DealWidgetContentVm> newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(List<DealWidgetContentVm> oldItem, List<DealWidgetContentVm> newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.itemListener = itemListener;
    }

    /** Set before submitting a list, so new holders get that many cells. */
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    @Override
    public GridWidgetViewItemVh onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout column = new LinearLayout(parent.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < rowCount; i++) {
            column.addView(new GridWidgetItemView(parent.getContext(), null, 0));
        }
        GridWidgetViewItemVh holder = new GridWidgetViewItemVh(column);
        holder.setItemListener(itemListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(GridWidgetViewItemVh holder, int position) {
        holder.hideChildren();
        holder.bindDeals(getItem(position), position);
    }
}
