package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for grid_widget_view: the title, the recycler of deal columns and the see-all button.
 */
public abstract class GridWidgetBinding extends ViewDataBinding {
    public final OyoTextView titleView;
    public final RecyclerView recyclerView;
    public final OyoTextView seeAllButton;

    public GridWidgetBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView titleView,
                             RecyclerView recyclerView, OyoTextView seeAllButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.seeAllButton = seeAllButton;
    }

    /**
     * Inflates through the default binding component.
     */
    public static GridWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached) {
        return (GridWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_widget_view, parent, attached,
                DataBindingUtil.getDefaultComponent());
    }
}
