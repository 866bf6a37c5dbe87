package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of layout item_grid_widget_view: a grid cell's deal image with its badge, title
 * and description.
 */
public abstract class GridWidgetItemBinding extends ViewDataBinding {
    public final UrlImageView cityImage;
    public final OyoTextView badge;
    public final OyoTextView title;
    public final OyoTextView description;

    public GridWidgetItemBinding(Object component, View root, int localFieldCount, UrlImageView cityImage,
            OyoTextView badge, OyoTextView title, OyoTextView description) {
        super(component, root, localFieldCount);
        this.cityImage = cityImage;
        this.badge = badge;
        this.title = title;
        this.description = description;
    }

    public static GridWidgetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_widget_view, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
