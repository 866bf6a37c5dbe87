package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for the activity_cancel_account layout: the views it binds by id; it has no variables, so a
 * rebind only clears the dirty flags.
 */
public class ActivityCancelAccountBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final View backButton;
    public final TextView cancelButton;
    public final CheckBox agreementCheckbox;
    public final OyoTextView subHeadingText;
    public final OyoTextView listText;
    public final TextView headingText;

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.agreement_checkbox, 3);
        sViewsWithIds.put(R.id.sub_heading_text, 4);
        sViewsWithIds.put(R.id.list_text, 5);
        sViewsWithIds.put(R.id.heading_text, 6);
    }

    public ActivityCancelAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityCancelAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (View) bindings[1];
        this.cancelButton = (TextView) bindings[2];
        this.agreementCheckbox = (CheckBox) bindings[3];
        this.subHeadingText = (OyoTextView) bindings[4];
        this.listText = (OyoTextView) bindings[5];
        this.headingText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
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
