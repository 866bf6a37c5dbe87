package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelDescriptionHomeTagBindingModel;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of the view_oyo_home_tag layout over HotelDescriptionHomeTagBinding2,
 * which holds its views; the setters keep their variables there, and as the layout carries no
 * binding expressions a rebind only clears the dirty flags.
 */
public class OyoHomeTagBindingImpl extends HotelDescriptionHomeTagBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tag_icon, 1);
        sViewsWithIds.put(R.id.tag_text, 2);
    }

    public OyoHomeTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OyoHomeTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoTextView) bindings[2], (IconTextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void bind(HotelDescriptionHomeTagBindingModel hotelDescriptionHomeTagBindingModel) {
        this.bindingModel = hotelDescriptionHomeTagBindingModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
