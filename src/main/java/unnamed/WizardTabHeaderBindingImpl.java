package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the wizard_tab_view layout: the views it binds by id; it has no variables, so a
 * rebind only clears the dirty flags.
 */
public class WizardTabHeaderBindingImpl extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout tabHeader;
    public final View gradientStart;
    public final com.lormevan.consumer.ui.view.SimpleIconView logo;
    public final com.lormevan.consumer.ui.view.OyoTextView subtitle;
    public final View disabilityCover;

    static {
        sViewsWithIds.put(R.id.tab_header, 2);
        sViewsWithIds.put(R.id.gradient_start, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.disability_cover, 6);
    }

    public WizardTabHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public WizardTabHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabHeader = (LinearLayout) bindings[2];
        this.gradientStart = (View) bindings[3];
        this.logo = (com.lormevan.consumer.ui.view.SimpleIconView) bindings[4];
        this.subtitle = (com.lormevan.consumer.ui.view.OyoTextView) bindings[5];
        this.disabilityCover = (View) bindings[6];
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
