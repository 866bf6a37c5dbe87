/*
 * Data-binding class for a rating dialog layout: it maps the inflated view tree into typed
 * references and hands them to the parent binding. The static table gives each view id a slot in
 * the bindings array, mapBindings fills 23 slots (slot 0 is the root, slots 1 to 22 the ids), and
 * the second constructor casts each slot to its view type in the order the parent constructor
 * expects. The dirty-flag methods keep ViewDataBinding's rebind cycle going, but there are no
 * variables or observable fields, so executeBindings writes nothing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.view.BarsView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.RatingAnimStarLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.userrating.TextChipsView;

public class BookingRatingBinding extends FragmentUserFeedbackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes read in the three-argument constructor; e.g.
        // check_in goes to slot 10, which is cast to TextView and passed as the second view
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_view, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.bars_view, 3);
        sViewsWithIds.put(R.id.skip_button, 4);
        sViewsWithIds.put(R.id.view_items, 5);
        sViewsWithIds.put(R.id.hotel_detail_card, 6);
        sViewsWithIds.put(R.id.hotel_image, 7);
        sViewsWithIds.put(R.id.hotel_name, 8);
        sViewsWithIds.put(R.id.nights_count, 9);
        sViewsWithIds.put(R.id.check_in, 10);
        sViewsWithIds.put(R.id.check_out, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.rate_exp_text, 13);
        sViewsWithIds.put(R.id.rating_text, 14);
        sViewsWithIds.put(R.id.stars_view, 15);
        sViewsWithIds.put(R.id.text_input_view, 16);
        sViewsWithIds.put(R.id.choices_view, 17);
        sViewsWithIds.put(R.id.l2_scroll_view, 18);
        sViewsWithIds.put(R.id.l2_questions_list, 19);
        sViewsWithIds.put(R.id.submit_button, 20);
        sViewsWithIds.put(R.id.loader_view, 21);
        sViewsWithIds.put(R.id.remind_later_button, 22);
    }

    /**
     * Starts with every bit set so the binding counts as pending until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public BookingRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, sViewsWithIds));
    }
    public BookingRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BarsView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextChipsView) bindings[17]
            , (SimpleIconView) bindings[2]
            , (LinearLayout) bindings[0]
            , (OyoConstraintLayout) bindings[1]
            , (View) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (UrlImageView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[19]
            , (ScrollView) bindings[18]
            , (LoaderView) bindings[21]
            , (OyoTextView) bindings[9]
            , (TextView) bindings[13]
            , (OyoTextView) bindings[14]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (RatingAnimStarLayout) bindings[15]
            , (OyoTextView) bindings[20]
            , (OyoEditText) bindings[16]
            , (LinearLayout) bindings[5]
            );
        contentLayout.setTag(null);
        // Root tag is set before invalidateAll so the binding is attached to its root view before
        // the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under the object's lock in each of these methods, so updates
        // and checks don't interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no bound variables there is nothing to push to the
            // views.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
