package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of layout hotel_mrc_vertical_item_amenity_lay: the views its users reach by id.
 */
public class HotelMrcVerticalItemAmenityLayBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        String tag = "hotel_mrc_vertical_item_amenity_tag";
        int layout = R.layout.hotel_mrc_vertical_item_amenity_tag;
        sIncludes.setIncludes(0, new String[] {tag, tag, tag, tag, tag}, new int[] {2, 3, 4, 5, 6},
                new int[] {layout, layout, layout, layout, layout});
        sViewsWithIds.put(R.id.cta_text, 1);
    }

    public final OyoTextView ctaText;
    public final AmenityItemBinding item1;
    public final AmenityItemBinding item2;
    public final AmenityItemBinding item3;
    public final AmenityItemBinding item4;
    public final AmenityItemBinding item5;

    public HotelMrcVerticalItemAmenityLayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HotelMrcVerticalItemAmenityLayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ctaText = (OyoTextView) bindings[1];
        this.item1 = (AmenityItemBinding) bindings[2];
        this.item2 = (AmenityItemBinding) bindings[3];
        this.item3 = (AmenityItemBinding) bindings[4];
        this.item4 = (AmenityItemBinding) bindings[5];
        this.item5 = (AmenityItemBinding) bindings[6];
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
