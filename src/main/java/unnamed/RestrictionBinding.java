/*
 * Data binding for a hotel restriction widget. It binds one variable, a
 * HotelRestrictionBindingModel, and copies the model's title into the text view at slot 1. In
 * dirtyFlags, bit 1 marks the model as changed and bit 2 is the invalidate-all bit.
 * executeBindings writes the title whenever either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelRestrictionBindingModel;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class RestrictionBinding extends RestrictionWidgetBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    public final OyoConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.dropdown_tv, 2);
        sViewsWithIds.put(R.id.cancellation_policy_details_icon_up, 3);
        sViewsWithIds.put(R.id.keep_in_mind_ll, 4);
        sViewsWithIds.put(R.id.divider_one, 5);
        sViewsWithIds.put(R.id.find_oyos_wt_rest__ll, 6);
        sViewsWithIds.put(R.id.find_oyos_wt_rest_tv, 7);
    }

    public RestrictionBinding(DataBindingComponent bindingComponent, View view) {
        // 8 slots: the root at 0, the title text view at 1 and the six ids listed above at 2 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit, kept apart from the model bit 1 that setBindingModel
            // sets.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setBindingModel(HotelRestrictionBindingModel hotelRestrictionBindingModel) {
        this.mBindingModel = hotelRestrictionBindingModel;
        synchronized (this) {
            // Sets only the model bit before notifying and requesting a rebind. Setting the model
            // again before the pass just sets the same bit again.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public RestrictionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (SimpleIconView) bindings[3], (View) bindings[5], (LinearLayout) bindings[2], (LinearLayout) bindings[6], (OyoTextView) bindings[7], (LinearLayout) bindings[4], (TextView) bindings[1]);

        // The text view from slot 1 is held by the superclass and only has its tag cleared here.
        this.textView.setTag(null);
        this.rootLayout = (OyoConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        String title = null;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets a fresh bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HotelRestrictionBindingModel hotelRestrictionBindingModel = this.mBindingModel;
        // Masks to bits 1 and 2. For example, flags 2 after invalidateAll leave 2, so the title is
        // written even if setBindingModel was never called.
        long modelFlags = flags & 3;
        // A null bindingModel still clears the text, since title stays null and is written whenever
        // either flag was set.
        if (modelFlags != 0 && hotelRestrictionBindingModel != null) {
            title = hotelRestrictionBindingModel.getTitle();
        }
        if (modelFlags != 0) {
            TextViewUtils.setTextIfChanged(this.textView, title);
        }
    }
}
