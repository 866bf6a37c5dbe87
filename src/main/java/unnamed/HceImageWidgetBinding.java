/*
 * Binds the image widget layout, which holds a title, a subtitle, a divider and an image.
 * mapBindings gathers the root OyoLinearLayout plus four id-mapped views into a five-slot array.
 * The three-argument constructor passes them on to HceTitleSubtitleImageBinding. There are no
 * variables or observable fields, so rebinding only sets and clears a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class HceImageWidgetBinding extends HceTitleSubtitleImageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 until executeBindings first runs, so a fresh binding reports pending bindings.
     */
    public long mDirtyFlags = -1L;
    public final OyoLinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_hce_image_widget_title, 1);
        sViewsWithIds.put(R.id.tv_hce_image_widget_subtitle, 2);
        sViewsWithIds.put(R.id.view_hce_image_widget_divider, 3);
        sViewsWithIds.put(R.id.uiv_hce_image_widget_image, 4);
    }

    public HceImageWidgetBinding(DataBindingComponent dataBindingComponent, View view) {
        // 5 slots: the root at 0 plus the four ids mapped in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public HceImageWidgetBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The order follows the superclass parameters, not the slots: subtitle (2) comes before
        // title (1), then image (4) before divider (3).
        super(dataBindingComponent, view, 0, (OyoTextView) bindings[2], (OyoTextView) bindings[1], (UrlImageView) bindings[4], (View) bindings[3]);
        this.mboundView0 = (OyoLinearLayout) bindings[0];
        // Clears the root tag once mapBindings has already read the layout's views.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
