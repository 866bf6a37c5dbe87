package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the hotel_mrc_row_horiz_item_view layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class HotelMrcRowHorizItemViewBinding extends HotelMrcItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[] {"hotel_mrc_select_lay"}, new int[] {6},
                new int[] {com.lormevan.consumer.R.layout.hotel_mrc_select_lay});
    }

    public HotelMrcRowHorizItemViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public HotelMrcRowHorizItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.lormevan.consumer.hotel_v2.view.custom.HotelMrcItemAmenityView) bindings[1],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[2], (View) bindings[3],
                (com.lormevan.consumer.ui.view.UrlImageView) bindings[4], (com.lormevan.consumer.ui.view.SimpleIconView) bindings[5],
                (WidgetItemBinding) bindings[6], (com.lormevan.consumer.ui.view.CardView) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (com.lormevan.consumer.ui.view.OyoTextView) bindings[9],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[10], (com.lormevan.consumer.ui.view.OyoTextView) bindings[11]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMrcItemBinder(com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcItemBinder mrcItemBinder) {
        this.mrcItemBinder = mrcItemBinder;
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
