package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcItemBinder;
import com.lormevan.consumer.hotel_v2.view.custom.HotelMrcItemAmenityView2;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class HotelMrcItemBinding3 extends HotelMrcItemBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
            1
            , new String[] {"hotel_mrc_vertical_select_lay"}
            , new int[] {7}
            , new int[] {R.layout.hotel_mrc_vertical_select_lay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hotel_image_container, 8);
        sViewsWithIds.put(R.id.hotel_image, 9);
        sViewsWithIds.put(R.id.mrc_desc_lay_barrier, 10);
        sViewsWithIds.put(R.id.mrc_max_capacity_lay, 11);
        sViewsWithIds.put(R.id.max_capacity_icon, 12);
        sViewsWithIds.put(R.id.hotel_img_more_iv, 13);
        sViewsWithIds.put(R.id.amenity_lay, 14);
        sViewsWithIds.put(R.id.rate_plan_list, 15);
        sViewsWithIds.put(R.id.price_box, 16);
        sViewsWithIds.put(R.id.tax_tv, 17);
    }
    public final ConstraintLayout rootLayout5;
    public HotelMrcItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public HotelMrcItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (HotelMrcItemAmenityView2) bindings[14]
            , (OyoTextView) bindings[4]
            , (UrlImageView) bindings[9]
            , (CardView) bindings[8]
            , (SimpleIconView) bindings[13]
            , (HotelMrcVerticalSelectLayBinding) bindings[7]
            , (SimpleIconView) bindings[12]
            , (OyoTextView) bindings[2]
            , (Barrier) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (FlexboxLayout) bindings[16]
            , (OyoTextView) bindings[6]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[5]
            , (OyoTextView) bindings[3]
            , (OyoTextView) bindings[17]
            , (CardView) bindings[0]
            );
        this.labelView.setTag(null);
        setContainedBinding(footerBinding);
        this.secondaryTextView.setTag(null);
        this.rootLayout5 = (ConstraintLayout) bindings[1];
        this.rootLayout5.setTag(null);
        this.tagsTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.ratingTextView.setTag(null);
        this.secondaryCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeIncludedLayout((HotelMrcVerticalSelectLayBinding) object
                    , fieldId);
        }
        return false;
    }

    @Override
    public void bindItem(HotelMrcItemBinder binder) {
        this.binder = binder;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public final boolean onChangeIncludedLayout(HotelMrcVerticalSelectLayBinding includedLayout, int fieldId) {
        switch (fieldId) {                case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String binderOneLiner = null;
        String binderPayableAmount = null;
        String binderSlasherPrice = null;
        HotelMrcItemBinder binder = this.binder;
        String binderMaxCapacity = null;
        String bRateValue = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if (binder != null) {
                binderOneLiner = binder.getOneLiner();
                binderPayableAmount = binder.getPayableAmount();
                binderSlasherPrice = binder.getSlasherPrice();
                binderMaxCapacity = binder.getMaxCapacity();
                bRateValue = binder.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewUtils.setTextIfChanged(this.labelView, binderOneLiner);
            TextViewUtils.setTextIfChanged(this.secondaryTextView, binderMaxCapacity);
            TextViewUtils.setTextIfChanged(this.tagsTextView, binderSlasherPrice);
            TextViewUtils.setTextIfChanged(this.priceTextView, binderPayableAmount);
            TextViewUtils.setTextIfChanged(this.ratingTextView, bRateValue);
        }
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }
}
