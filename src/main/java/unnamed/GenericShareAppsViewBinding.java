package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of layout generic_share_apps_view: the views its users reach by id.
 */
public class GenericShareAppsViewBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.available_app_button, 1);
        sViewsWithIds.put(R.id.available_app_label, 2);
        sViewsWithIds.put(R.id.available_app_icon, 3);
        sViewsWithIds.put(R.id.default_app_button, 4);
    }

    public final OyoLinearLayout availableAppButton;
    public final OyoTextView availableAppLabel;
    public final UrlImageView availableAppIcon;
    public final OyoTextView defaultAppButton;

    public GenericShareAppsViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GenericShareAppsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.availableAppButton = (OyoLinearLayout) bindings[1];
        this.availableAppLabel = (OyoTextView) bindings[2];
        this.availableAppIcon = (UrlImageView) bindings[3];
        this.defaultAppButton = (OyoTextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
