/*
 * Binds the shake-and-win CTA layout, which has no data variables. mapBindings fills an eight-slot
 * view array, with the root at slot 0 and the ids in viewIds at slots 1 to 7. The array
 * constructor casts those slots into the parent's fields, then invalidateAll marks the binding
 * dirty and requests a rebind. executeBindings only clears dirtyFlags, so hasPendingBindings stays
 * true from invalidateAll until the next executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.shakeandwin.view.custom.ShakeWinDialogCtaView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class ShakeWinCtaBinding extends ShakeWinDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.space, 2);
        viewIds.put(R.id.uiv_logo, 3);
        viewIds.put(R.id.tv_label, 4);
        viewIds.put(R.id.space_bottom, 5);
        viewIds.put(R.id.siv_close, 6);
        viewIds.put(R.id.itv_cta, 7);
    }

    /**
     * Starts at -1, which is non-zero, so pending bindings are reported even before the
     * constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ShakeWinCtaBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includes, viewIds));
    }

    public ShakeWinCtaBinding(DataBindingComponent dataBindingComponent, View view,
                                         Object[] objArr) {
        // Slot indices must match viewIds: 1 is tv_title, 2 and 5 are the two spaces, 3 is
        // uiv_logo, 4 is tv_label, 6 is siv_close and 7 is itv_cta.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[0],
                (ShakeWinDialogCtaView) objArr[7], (SimpleIconView) objArr[6], (Space) objArr[2], (Space) objArr[5],
                (OyoTextView) objArr[4],
                (OyoTextView) objArr[1],
                (UrlImageView) objArr[3]);

        this.container.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int idx, Object obj, int i) {
        // Nothing observable is bound, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
