package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcItemBinder;
import com.lormevan.consumer.hotel_v2.view.custom.HotelMrcItemAmenityView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of layout hotel_mrc_row_item: the views its users reach by id, and the item binder's
 * name and payable amount.
 */
public class HotelMrcRowItemBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"hotel_mrc_row_select_lay"}, new int[] {8}, new int[] {R.layout.hotel_mrc_row_select_lay});
        sViewsWithIds.put(R.id.amenity_view, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.tax_text, 3);
        sViewsWithIds.put(R.id.bottom_container, 4);
        sViewsWithIds.put(R.id.more_images_view, 5);
        sViewsWithIds.put(R.id.expanded_container, 6);
        sViewsWithIds.put(R.id.price_text, 7);
    }

    public final HotelMrcItemAmenityView amenityView;
    public final UrlImageView imageView;
    public final OyoTextView taxText;
    public final LinearLayout bottomContainer;
    public final View moreImagesView;
    public final LinearLayout expandedContainer;
    public final OyoTextView priceText;
    public final HotelMrcRowSelectLayBinding selectButton;
    /** The room's name; it has no id, the binding alone sets it. */
    public final OyoTextView nameTv;
    public HotelMrcItemBinder itemBinder;
    public long mDirtyFlags = -1L;

    public HotelMrcRowItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HotelMrcRowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.amenityView = (HotelMrcItemAmenityView) bindings[1];
        this.imageView = (UrlImageView) bindings[2];
        this.taxText = (OyoTextView) bindings[3];
        this.bottomContainer = (LinearLayout) bindings[4];
        this.moreImagesView = (View) bindings[5];
        this.expandedContainer = (LinearLayout) bindings[6];
        this.priceText = (OyoTextView) bindings[7];
        this.selectButton = (HotelMrcRowSelectLayBinding) bindings[8];
        this.nameTv = (OyoTextView) bindings[9];
        setContainedBinding(selectButton);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItemBinder(HotelMrcItemBinder itemBinder) {
        this.itemBinder = itemBinder;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (dirtyFlags == 0L) {
            return;
        }
        HotelMrcItemBinder binder = itemBinder;
        // The row shows the item binder's room name and payable amount.
        TextViewUtils.setTextIfChanged(nameTv, binder == null ? null : binder.getName());
        TextViewUtils.setTextIfChanged(priceText, binder == null ? null : binder.getPayableAmount());
    }
}
