package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of layout layout_auth_option_view_v2: the views its users reach by id.
 */
public class LayoutAuthOptionViewV2Binding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.try_other_options_container, 1);
        sViewsWithIds.put(R.id.try_other_opt_btn, 2);
        sViewsWithIds.put(R.id.try_other_options_icon, 3);
        sViewsWithIds.put(R.id.auth_option_container, 4);
    }

    public final LinearLayout tryOtherOptionsContainer;
    public final IconTextView tryOtherOptionsLabel;
    public final SimpleIconView tryOtherOptionsIcon;
    public final OyoLinearLayout authOptionContainer;

    public LayoutAuthOptionViewV2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutAuthOptionViewV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tryOtherOptionsContainer = (LinearLayout) bindings[1];
        this.tryOtherOptionsLabel = (IconTextView) bindings[2];
        this.tryOtherOptionsIcon = (SimpleIconView) bindings[3];
        this.authOptionContainer = (OyoLinearLayout) bindings[4];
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
