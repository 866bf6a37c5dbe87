package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoFrameLayout;

public class ShareAppBinding extends IconFrameBinding {

    public static final ViewDataBinding.i sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // view dirty flag
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the frame root and slot 1 the icon text view, so the array has two entries.
        sViewsWithIds.put(R.id.itv_share_app_more, 1);
    }

    public ShareAppBinding(vw0 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.E(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public ShareAppBinding(vw0 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoFrameLayout) bindings[0], (IconTextView) bindings[1]);
        this.frameLayout.setTag(null);
        V(root);
        B();
    }

    @Override
    public boolean H(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void B() {
        synchronized(this) {
            // 0x1 is the only flag; there are no observed fields.
            mDirtyFlags = 0x1L;
        }
        P();
    }

    @Override
    public void m() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean x() {
        synchronized(this) {
            // Nonzero flags mean a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
