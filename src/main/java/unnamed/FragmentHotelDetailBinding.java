/*
 * Data binding for the hotel detail fragment layout. A static table maps view ids to slots in an
 * object array, and the constructor casts those slots into the typed views handed to the
 * superclass. Its flag methods only record whether a rebind is pending, because it observes no
 * fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.HeaderAnchorView;
import com.lormevan.consumer.hotel_v2.view.custom.HotelDateGuestStickyView;
import com.lormevan.consumer.hotel_v2.view.custom.HotelFooterViewLayout;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.custom.InsetFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class FragmentHotelDetailBinding extends HotelDateGuestStickyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 18 are listed here and slot
     * 0 holds the root view, which is why 19 is passed as the array size below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_hote_detail_wrapper, 1);
        sViewsWithIds.put(R.id.rv_fhd_widget_list, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.fhd_gradient_background, 4);
        sViewsWithIds.put(R.id.fhd_tag_text_view, 5);
        sViewsWithIds.put(R.id.fhd_tag_image_view, 6);
        sViewsWithIds.put(R.id.fhd_header_background, 7);
        sViewsWithIds.put(R.id.fhd_back_button, 8);
        sViewsWithIds.put(R.id.fhd_hotel_name, 9);
        sViewsWithIds.put(R.id.fhd_action_icon_1, 10);
        sViewsWithIds.put(R.id.fhd_action_icon_2, 11);
        sViewsWithIds.put(R.id.header_container, 12);
        sViewsWithIds.put(R.id.hav_fhd_widget_view, 13);
        sViewsWithIds.put(R.id.date_guest_sticky, 14);
        sViewsWithIds.put(R.id.footer_view, 15);
        sViewsWithIds.put(R.id.checkout_fragment_layout, 16);
        sViewsWithIds.put(R.id.loader_view, 17);
        sViewsWithIds.put(R.id.lav_actionBar, 18);
    }

    // views
    public final InsetFrameLayout mRootView;
    // state variables
    public long mDirtyFlags = -1L;

    public FragmentHotelDetailBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds));
    }

    public FragmentHotelDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that id, so adding, removing or
        // renumbering an id there requires matching changes to these indices and casts.
        super(bindingComponent, root, 0, (FrameLayout) bindings[16], (HotelDateGuestStickyView) bindings[14],
                (SimpleIconView) bindings[10], (SimpleIconView) bindings[11], (SimpleIconView) bindings[8],
                (View) bindings[4], (View) bindings[7], (OyoTextView) bindings[9],
                (AppCompatImageView) bindings[6], (OyoTextView) bindings[5], (HotelFooterViewLayout) bindings[15],
                (ConstraintLayout) bindings[1], (Guideline) bindings[3], (HeaderAnchorView) bindings[13],
                (ConstraintLayout) bindings[12], (LottieAnimationView) bindings[18], (LoaderView) bindings[17], (RecyclerView) bindings[2]);
        // initialize components
        mRootView = (InsetFrameLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag word to 1 before calling P. Because the constructor calls B, x reports
            // true from construction until m clears the word.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every flag, after which x returns false until B sets one again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never marks this binding dirty.
        return false;
    }
}
