package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of layout item_hotel_image_widget_v2: the views its users reach by id.
 */
public class ItemHotelImageWidgetV2Binding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_hotel_image, 1);
        sViewsWithIds.put(R.id.image_full_screen, 2);
        sViewsWithIds.put(R.id.item_hotel_image_360, 3);
    }

    public final UrlImageView itemHotelImage;
    public final ImageView imageFullScreen;
    public final UrlImageView itemHotelImage360;

    public ItemHotelImageWidgetV2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHotelImageWidgetV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemHotelImage = (UrlImageView) bindings[1];
        this.imageFullScreen = (ImageView) bindings[2];
        this.itemHotelImage360 = (UrlImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
