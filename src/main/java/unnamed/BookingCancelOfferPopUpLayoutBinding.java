/*
 * Binds a booking cancel-offer pop-up layout to its views without any data variables. The first
 * constructor has ViewDataBinding.mapBindings walk the root into a nine-slot array. Slot 0 is the
 * root container, and slots 1 to 8 come from the view IDs registered in the static block. The
 * second constructor hands those views to the superclass, clears the root's tag and marks
 * everything dirty. Pending work is tracked only in mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class BookingCancelOfferPopUpLayoutBinding extends BaseCancelOfferPopUpBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1;

    public BookingCancelOfferPopUpLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public BookingCancelOfferPopUpLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order: cancel button (7) first,
        // then root (0), offer container (2), icon (3), subtitle (5), title (4), pay button (6),
        // progress bar (8), and the header title (1) last.
        super(bindingComponent, root, 0
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[7]
                , (com.lormevan.consumer.ui.view.OyoConstraintLayout) bindings[0]
                , (com.lormevan.consumer.ui.view.OyoConstraintLayout) bindings[2]
                , (com.lormevan.consumer.ui.view.UrlImageView) bindings[3]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[5]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[4]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[6]
                , (com.lormevan.consumer.ui.view.OyoProgressBar) bindings[8]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[1]
        );
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange  (int localFieldId, Object object, int fieldId) {
        return false;

    }

        static {
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tv_title, 1);
            sViewsWithIds.put(R.id.offer_container, 2);
            sViewsWithIds.put(R.id.offer_icon, 3);
            sViewsWithIds.put(R.id.offer_text_title, 4);
            sViewsWithIds.put(R.id.offer_text_subtitle, 5);
            sViewsWithIds.put(R.id.pay_button, 6);
            sViewsWithIds.put(R.id.cancel_button, 7);
            sViewsWithIds.put(R.id.progress_bar, 8);
    }
}
