package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of item_sp1_deal_city_view, one city of the search page's deal city list: its image,
 * name, info line and arrow.
 */
public class ItemSp1DealCityViewBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.city_text, 2);
        sViewsWithIds.put(R.id.info_text, 3);
        sViewsWithIds.put(R.id.arrow_right, 4);
    }

    public final UrlImageView icon;
    public final OyoTextView cityName;
    public final OyoTextView infoText;
    public final SimpleIconView arrow;

    public ItemSp1DealCityViewBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemSp1DealCityViewBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.icon = (UrlImageView) bindings[1];
        this.cityName = (OyoTextView) bindings[2];
        this.infoText = (OyoTextView) bindings[3];
        this.arrow = (SimpleIconView) bindings[4];
        invalidateAll();
    }

    public static ItemSp1DealCityViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sp1_deal_city_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemSp1DealCityViewBinding(null, root);
    }
}
