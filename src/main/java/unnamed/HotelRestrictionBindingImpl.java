/*
 * Concrete binding for a restriction widget. It maps nine views into a bindings array by index and
 * passes them to the base class. It tracks what needs rebinding in a dirty-flag bitmask guarded by
 * synchronized(this). The model bit is 0x1 and the invalidate-all bit is 0x2. setModel and
 * invalidateAll set bits and request a rebind. executeBindings copies and clears the mask, then
 * writes the model's two strings into the two text views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelRestrictionBindingModel;
import com.lormevan.consumer.hotel_v2.view.custom.GuestRulePolicyView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class HotelRestrictionBindingImpl extends HotelRestrictionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots 3 to 8. Slots 0 to 2 (root, subtitleView,
        // titleView) are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dropdown_tv, 3);
        sViewsWithIds.put(R.id.cancellation_policy_details_icon_up, 4);
        sViewsWithIds.put(R.id.keep_in_mind_ll, 5);
        sViewsWithIds.put(R.id.divider_one, 6);
        sViewsWithIds.put(R.id.guest_policy_view, 7);
        sViewsWithIds.put(R.id.find_oyos_wt_rest__ll, 8);
    }
    public long mDirtyFlags = -1L;
    public final OyoConstraintLayout rootLayout;

    public HotelRestrictionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-slot array, one slot per bound view, which the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HotelRestrictionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (SimpleIconView) bindings[4]
            , (View) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (OyoTextView) bindings[2]
            , (GuestRulePolicyView) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings relied on, leaving the views' tags free for other use.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (OyoConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass binds whatever model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The mask 0x3 in executeBindings still matches 0x2, so
                // text is rebound even when no model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(HotelRestrictionBindingModel _model) {
        this.restrictionModel = _model;
        synchronized(this) {
            // ORs in the model bit so a pending invalidate-all bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared under the lock. A change arriving mid-bind sets fresh
            // bits and is handled on the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.String ctaTitle = null;
        HotelRestrictionBindingModel model = this.restrictionModel;
        // A null model leaves both titles null, which clears both text views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    title = model.getTitle();
                    ctaTitle = model.getRestrictionCtaTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The subtitle, in bold, heads the widget; the title is the search-without-rules row's.
            TextViewBindingAdapter.setText(this.titleView, ctaTitle);
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }

}
