package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of item_sp1_horizontal_city_tile_view, one city tile of the search page's horizontal
 * city list: the city's name.
 */
public class ItemSp1HorizontalCityTileViewBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.city_text, 1);
    }

    public final OyoTextView cityName;

    public ItemSp1HorizontalCityTileViewBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSp1HorizontalCityTileViewBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.cityName = (OyoTextView) bindings[1];
        invalidateAll();
    }

    public static ItemSp1HorizontalCityTileViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sp1_horizontal_city_tile_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemSp1HorizontalCityTileViewBinding(null, root);
    }
}
