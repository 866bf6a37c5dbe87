/*
 * Data binding for a country selection layout with a ScrollView root and fourteen other views. A
 * static table assigns each view id a slot in the bindings array; the constructors fill that array
 * with mapBindings and pass the views to AuthMessageV2Binding. The layout binds no variables, so
 * the one dirty bit only tracks whether executeBindings has run since the last invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.social_login.views.AuthOptionsViewV2;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.UrlImageView;

public class CountrySelectionBinding extends AuthMessageV2Binding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 1 to 14; slot 0 is left for the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.relative_layout, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.country_picker_cointainer, 3);
        sViewsWithIds.put(R.id.country_selection_btn, 4);
        sViewsWithIds.put(R.id.country_code_flag, 5);
        sViewsWithIds.put(R.id.selected_country_language, 6);
        sViewsWithIds.put(R.id.message_container_layout, 7);
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.description_view, 10);
        sViewsWithIds.put(R.id.bottom_layout, 11);
        sViewsWithIds.put(R.id.oneliner_signup_image, 12);
        sViewsWithIds.put(R.id.oneliner_signup_text, 13);
        sViewsWithIds.put(R.id.auth_option_view, 14);
    }

    public CountrySelectionBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the array length: the root plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public CountrySelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle. Casts
        // follow the parent constructor's parameter order, not slot order: slot 14 goes first and
        // the root at slot 0 last.
        super(bindingComponent, root, 0
                , (AuthOptionsViewV2) bindings[14]
                , (CardView) bindings[11]
                , (UrlImageView) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (OyoTextView) bindings[4]
                , (OyoTextView) bindings[10]
                , (UrlImageView) bindings[8]
                , (LinearLayout) bindings[7]
                , (OyoSmartIconImageView) bindings[12]
                , (OyoTextView) bindings[13]
                , (RelativeLayout) bindings[1]
                , (OyoTextView) bindings[6]
                , (OyoTextView) bindings[9]
                , (OyoToolbar) bindings[2]
                , (ScrollView) bindings[0]
        );
        // Clears the root's tag before setRootTag(root) sets it to this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only dirty bit; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only clears the flag and hasPendingBindings turns false.
            mDirtyFlags = 0x0;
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
        return false;
    }

}
