/*
 * Data binding for a root RelativeLayout that holds one included login-options layout. The
 * constructor maps two views from the root, keeps the root and the included binding, then marks
 * everything dirty. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding's own dirtyFlags first and then pass on to the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class PluginPrimaryLoginOptionsBinding extends ViewDataBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdsMap;

    public final PluginLoginOptionsBinding pluginLoginOptionsBinding;
    public PluginPrimaryLoginOptionsBinding(DataBindingComponent component, View root) {
        // Two views are mapped: index 0 is the root layout and index 1 is the included binding, as
        // set up in the static block.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, includedLayouts, viewIdsMap));
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding sets; any non-zero value counts as pending.
            dirtyFlags = 0x1L;
        }
        pluginLoginOptionsBinding.invalidateAll();

        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there are no observed fields and no
        // change ever triggers a rebind.
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (pluginLoginOptionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the included binding runs its own bindings.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(pluginLoginOptionsBinding);
    }

    static{
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // The layout at binding index 0 includes plugin_primary_login_options_layout, whose
        // binding lands at index 1.
        includedLayouts.setIncludes(0, new String[] {"plugin_primary_login_options_layout"}, new int[] {1}, new int[] {R.layout.plugin_primary_login_options_layout});
        viewIdsMap = null;
    }

public PluginPrimaryLoginOptionsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (RelativeLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.pluginLoginOptionsBinding = (PluginLoginOptionsBinding) bindings[1];
        setContainedBinding(this.pluginLoginOptionsBinding);
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to -1, replaces it with 0x1 and also
        // invalidates the included binding.
        invalidateAll();
    }
    public long dirtyFlags = -1;
}
