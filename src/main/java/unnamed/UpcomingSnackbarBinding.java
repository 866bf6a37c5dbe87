/*
 * Binds the home upcoming-booking snackbar layout: a root LinearLayout with an icon, a hotel
 * image, a title and a subtitle, none of which carry data expressions. The short constructor maps
 * the root's view tree into five slots using VIEW_ID_MAP. The long constructor casts those slots
 * into the parent's fields and its own rootLayout. A single dirty bit records a pending rebind,
 * and executeBindings simply clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class UpcomingSnackbarBinding extends HomeUpcomingSnackbarBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // Slot 0 is the root layout, found without an id; the four ids take slots 1 to 4.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.iv_home_upcoming_snackbar_icon, 1);
        VIEW_ID_MAP.put(R.id.iv_home_upcoming_snackbar_hotel_image, 2);
        VIEW_ID_MAP.put(R.id.tv_home_upcoming_snackbar_title, 3);
        VIEW_ID_MAP.put(R.id.tv_home_upcoming_snackbar_subtitle, 4);
    }

    /**
     * Every bit is set until the first executeBindings, so a new binding reports pending work.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public UpcomingSnackbarBinding(DataBindingComponent component, View root) {
        this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root, 5, INCLUDES, VIEW_ID_MAP)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean hasPendingBindings(){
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

    public UpcomingSnackbarBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings) {
        // The parent's parameter order differs from slot order: the hotel image (slot 2) comes
        // before the icon (slot 1), and the subtitle (slot 4) before the title (slot 3).
        super(component, root, 0
            , (UrlImageView) bindings[2]
            , (ImageView) bindings[1]
            , (OyoTextView) bindings[4]
            , (OyoTextView) bindings[3]
            );
        rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag attaches this binding to the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
