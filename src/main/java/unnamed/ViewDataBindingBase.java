package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of layout fragment_primary_login_option: its root layout, whose content
 * holds the login views that the fragment looks up.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final View loginContent;

    protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.loginContent = rootLayout;
    }
}
