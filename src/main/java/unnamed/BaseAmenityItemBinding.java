package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Views of layout hotel_mrc_vertical_item_amenity_tag: the row, its amenity icon and its title.
 */
public abstract class BaseAmenityItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final SimpleIconView icon;
    public final OyoTextView title;

    protected BaseAmenityItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, SimpleIconView icon, OyoTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
    }
}
