package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Data binding for rounded_profile_item, one profile of the rounded profile widget (placeholder or picture, name, location); it has no variables, so a rebind only clears the dirty
 * flags.
 */
public class RoundedProfileItemBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final View placeholder;
    public final UrlImageView icon;
    public final OyoTextView titleText;
    public final OyoTextView locationText;

    static {
        sViewsWithIds.put(R.id.placeholder, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.location_text, 4);
    }

    public RoundedProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RoundedProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.placeholder = (View) bindings[1];
        this.icon = (UrlImageView) bindings[2];
        this.titleText = (OyoTextView) bindings[3];
        this.locationText = (OyoTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates rounded_profile_item; with attachToParent the row is added to parent. */
    public static RoundedProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rounded_profile_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RoundedProfileItemBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
