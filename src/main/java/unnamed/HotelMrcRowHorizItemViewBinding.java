package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the hotel_mrc_row_horiz_item_view layout: the views it binds by tag, and the
 * item binder's texts: name, one liner, slasher price and payable amount.
 */
public class HotelMrcRowHorizItemViewBinding extends HotelMrcItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /** The room's name; it has no id, the binding alone sets it. */
    public final com.lormevan.consumer.ui.view.OyoTextView nameTv;

    static {
        sIncludes.setIncludes(0, new String[] {"hotel_mrc_select_lay"}, new int[] {6},
                new int[] {com.lormevan.consumer.R.layout.hotel_mrc_select_lay});
    }

    public HotelMrcRowHorizItemViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public HotelMrcRowHorizItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.lormevan.consumer.hotel_v2.view.custom.HotelMrcItemAmenityView) bindings[1],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[2], (View) bindings[3],
                (com.lormevan.consumer.ui.view.UrlImageView) bindings[4], (com.lormevan.consumer.ui.view.SimpleIconView) bindings[5],
                (WidgetItemBinding) bindings[6], (com.lormevan.consumer.ui.view.CardView) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (com.lormevan.consumer.ui.view.OyoTextView) bindings[9],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[10], (com.lormevan.consumer.ui.view.OyoTextView) bindings[11]);
        this.nameTv = (com.lormevan.consumer.ui.view.OyoTextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMrcItemBinder(com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcItemBinder mrcItemBinder) {
        this.mrcItemBinder = mrcItemBinder;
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
        com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcItemBinder binder = mrcItemBinder;
        // The view sets the taxes text and, for tax-exclusive prices, the base fare over the amount.
        TextViewUtils.setTextIfChanged(nameTv, binder == null ? null : binder.getName());
        TextViewUtils.setTextIfChanged(titleView, binder == null ? null : binder.getOneLiner());
        TextViewUtils.setTextIfChanged(priceText, binder == null ? null : binder.getSlasherPrice());
        TextViewUtils.setTextIfChanged(discountText, binder == null ? null : binder.getPayableAmount());
    }
}
