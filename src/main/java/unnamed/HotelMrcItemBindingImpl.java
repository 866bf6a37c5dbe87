/*
 * Data binding for a hotel list card: it maps the inflated layout's views into a binding array,
 * copies four strings from a bound item model into text views, and drives a nested row-selection
 * binding. Changes are tracked as bits in mDirtyFlags under the object's lock. setBinder,
 * onChangeIncludedLayout and invalidateAll set bits and request a rebind. executeBindings takes
 * and clears the bits, rereads the model only when the model or invalidate-all bit is set, and
 * re-executes the nested binding on every pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcItemBinder;
import com.lormevan.consumer.hotel_v2.view.custom.HotelMrcItemAmenityView;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class HotelMrcItemBindingImpl extends HotelMrcItemBinding4  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots; slot 2 holds the included row-selection layout, whose binding
        // lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[] {"hotel_mrc_row_select_lay"}, new int[] {6}, new int[] {R.layout.hotel_mrc_row_select_lay});
        // Views located by resource id go into slots 7 to 12; the other slots are found by tag
        // during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hotel_image, 7);
        sViewsWithIds.put(R.id.hotel_img_more_iv, 8);
        sViewsWithIds.put(R.id.amenity_lay, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.price_box, 11);
        sViewsWithIds.put(R.id.tax_tv, 12);
    }
    // views
    public final OyoTextView nameTv;

    public HotelMrcItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public HotelMrcItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the included layout, watched as
        // local field id 0.
        super(bindingComponent, root, 1
            , (HotelMrcItemAmenityView) bindings[9]
            , (OyoTextView) bindings[3]
            , (View) bindings[10]
            , (UrlImageView) bindings[7]
            , (SimpleIconView) bindings[8]
            , (HotelMrcRowSelectLayBinding) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (FlexboxLayout) bindings[11]
            , (OyoTextView) bindings[5]
            , (TextView) bindings[4]
            , (OyoTextView) bindings[12]
            , (CardView) bindings[0]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.oneLinerTv.setTag(null);
        setContainedBinding(rowSelectLay);
        this.nameTv = (OyoTextView) bindings[1];
        this.nameTv.setTag(null);
        this.infoLayout.setTag(null);
        this.slasherPriceTv.setTag(null);
        this.payableAmountTv.setTag(null);
        this.rootCard.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed in, because the invalidate-all bit alone already
                // triggers the full reread; the nested binding is invalidated separately.
                mDirtyFlags = 0x4L;
        }
        rowSelectLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too.
        if (rowSelectLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBinder(HotelMrcItemBinder Binder) {
        // Setting the same model again still marks it dirty and rereads all four strings.
        this.mBinder = Binder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((HotelMrcRowSelectLayBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedLayout(HotelMrcRowSelectLayBinding includedLayout, int fieldId) {
        // Only field id 0 from the nested binding sets bit 0x1; other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during binding set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String binderOneLiner = null;
        java.lang.String binderPayableAmount = null;
        java.lang.String binderSlasherPrice = null;
        java.lang.String binderName = null;
        HotelMrcItemBinder binder = mBinder;

        // Mask 0x6 covers the model and invalidate-all bits. For example, flags 0x1 alone give 0x1
        // & 0x6 = 0, so only the nested binding runs, while flags 0x2 give 0x2 and the texts are
        // reread.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the four strings stay null and null is passed to each text
                // view.
                if (binder != null) {
                    // read binder.oneLiner
                    binderOneLiner = binder.getOneLiner();
                    // read binder.payableAmount
                    binderPayableAmount = binder.getPayableAmount();
                    // read binder.slasherPrice
                    binderSlasherPrice = binder.getSlasherPrice();
                    // read binder.name
                    binderName = binder.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindings.setTextIfChanged(this.oneLinerTv, binderOneLiner);
            TextViewBindings.setTextIfChanged(this.nameTv, binderName);
            TextViewBindings.setTextIfChanged(this.slasherPriceTv, binderSlasherPrice);
            TextViewBindings.setTextIfChanged(this.payableAmountTv, binderPayableAmount);
        }
        // Runs on every pass, whatever the flag bits.
        ViewDataBinding.executeBindingsOn(rowSelectLay);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included row select layout
        flag 1 (0x2L): binder
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
