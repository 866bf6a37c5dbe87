package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for the bcp_rating_negative_dialog layout: the views it binds by id; it has no variables, so a
 * rebind only clears the dirty flags.
 */
public class BcpRatingNegativeDialogBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final OyoTextView ctaButton;
    public final OyoSmartIconImageView ratingIcon;
    public final OyoTextView ratingSubtitle;
    public final OyoTextView ratingTitle;
    public final LinearLayout reasonsContainer;

    static {
        sViewsWithIds.put(R.id.cta_button, 1);
        sViewsWithIds.put(R.id.rating_icon, 2);
        sViewsWithIds.put(R.id.rating_subtitle, 3);
        sViewsWithIds.put(R.id.rating_title, 4);
        sViewsWithIds.put(R.id.reasons_container, 5);
    }

    public BcpRatingNegativeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BcpRatingNegativeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ctaButton = (OyoTextView) bindings[1];
        this.ratingIcon = (OyoSmartIconImageView) bindings[2];
        this.ratingSubtitle = (OyoTextView) bindings[3];
        this.ratingTitle = (OyoTextView) bindings[4];
        this.reasonsContainer = (LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static BcpRatingNegativeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.bcp_rating_negative_dialog, parent, attachToParent);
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
