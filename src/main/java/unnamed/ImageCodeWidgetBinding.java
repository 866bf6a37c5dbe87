/*
 * Binds a layout with an image, a code box, two circles, a heading, a subheading and a terms view.
 * No variables are bound, so the binding only maps views into fields. The static table maps view
 * ids to slots in the array that mapBindings fills from the root view. The three-argument
 * constructor then casts each slot into a superclass field, with slot 0 as the root layout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moengage.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class ImageCodeWidgetBinding extends ItemCongratulationsOfferBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the indices cast in the three-argument constructor. Slot 0
        // is not listed and is read as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.code_container, 2);
        sViewsWithIds.put(com.lormevan.consumer.R.id.code_type, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.code_text, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.left_circle, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.right_circle, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.heading, 7);
        sViewsWithIds.put(com.lormevan.consumer.R.id.sub_heading, 8);
        sViewsWithIds.put(com.lormevan.consumer.R.id.view_term, 9);
    }

    @NonNull
    public final OyoConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ImageCodeWidgetBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Asks for 10 slots, one for each of the nine ids above plus the root at slot 0.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        10, // num bindings
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    public ImageCodeWidgetBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // A localFieldCount of 0 means no observable fields are tracked. The casts follow the
        // superclass parameter order, not slot order, so slot 2 (the code container) comes before
        // slots 4 and 3.
        super(
                bindingComponent,
                root,
                0, // localFieldCount
                (LinearLayoutCompat) bindings[2],
                (OyoTextView) bindings[4],
                (OyoTextView) bindings[3],
                (OyoTextView) bindings[7],
                (UrlImageView) bindings[1],
                (OyoTextView) bindings[5],
                (OyoTextView) bindings[6],
                (OyoTextView) bindings[8],
                (OyoTextView) bindings[9]
        );
        // The root layout comes from slot 0. Its tag is cleared, and the root view is then tagged
        // with this binding.
        mboundView0 = (OyoConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once at the start.
        invalidateAll(); // initial rebind
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no variables to push into the views. After
            // this, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that its writers use.
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only dirty bit, so overwriting the flag instead of OR-ing into it loses
            // nothing.
            mDirtyFlags = 0x00000001L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
