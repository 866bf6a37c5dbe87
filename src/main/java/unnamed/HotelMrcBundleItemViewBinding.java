package unnamed;

import android.graphics.Paint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoRadioButton;
import com.lormevan.consumer.ui.view.OyoTextView;

import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcBundleItemBinder;

/**
 * The mapper's binding for hotel_mrc_bundle_item_view, over HotelMrcBundleItemBinding: its binder
 * fills the plan's name, payable price, struck-through slasher price and configuration, and marks
 * the content as selected.
 */
public class HotelMrcBundleItemViewBinding extends HotelMrcBundleItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public HotelMrcBundleItemViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public HotelMrcBundleItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoConstraintLayout) bindings[1],
                (LinearLayout) bindings[2], (FlexboxLayout) bindings[3], (OyoTextView) bindings[4],
                (OyoLinearLayout) bindings[5], (OyoTextView) bindings[6],
                (OyoTextView) bindings[7], (TextView) bindings[8], (OyoRadioButton) bindings[9],
                (OyoTextView) bindings[10], (OyoTextView) bindings[11]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemBinder(HotelMrcBundleItemBinder binder) {
        this.mItemBinder = binder;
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        HotelMrcBundleItemBinder binder = mItemBinder;
        if (binder == null) {
            return;
        }
        titleText.setText(binder.getName());
        // priceText and subtitleText hold the plan's button title and subtitle (HotelMrcVerticalItemView
        // sets them); the prices go to the row's other bold texts.
        countText.setText(binder.getPayableAmount());
        actionText.setText(binder.getSlasherPrice());
        actionText.setPaintFlags(actionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        descriptionText.setText(binder.getConfig());
        contentLayout.setSelected(binder.isSelected());
    }
}
