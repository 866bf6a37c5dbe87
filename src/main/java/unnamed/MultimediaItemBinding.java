/*
 * Data binding for a multimedia item layout with a FrameLayout root and nine views passed to
 * FragmentFullScreenVideoBinding. The constructor maps views through the static id table, keeps
 * the root in mboundView0 and marks the binding dirty; with no bound variables, the dirty bit only
 * records whether executeBindings has run since invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.UrlImageView;

public class MultimediaItemBinding extends FragmentFullScreenVideoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 9 of the bindings array; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_video, 1);
        sViewsWithIds.put(R.id.content_multimedia_item, 2);
        sViewsWithIds.put(R.id.image_multimedia_item, 3);
        sViewsWithIds.put(R.id.image_play_pause, 4);
        sViewsWithIds.put(R.id.image_minimize, 5);
        sViewsWithIds.put(R.id.progress_multimedia_item, 6);
        sViewsWithIds.put(R.id.layout_progress_volume, 7);
        sViewsWithIds.put(R.id.image_mute_unmute, 8);
        sViewsWithIds.put(R.id.timebar_multimedia_item, 9);
    }

    // views
    public final FrameLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1;

    public MultimediaItemBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MultimediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Casts follow the parent's parameter order, so slot 5, the minimize
        // image, comes before slot 3.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[5]
                , (UrlImageView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[7]
                , (OyoProgressBar) bindings[6]
                , (DefaultTimeBar) bindings[9]
        );
        // The root is kept here because the super call does not receive it; its tag is cleared
        // before setRootTag.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marking dirty before requestRebind keeps hasPendingBindings true until
            // executeBindings clears the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // There are no observable fields, so no change is ever handled.
        return false;
    }

}
