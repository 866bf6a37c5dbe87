/*
 * Abstract data-binding base for a layout with three exposed parts: a header view, the binding of
 * an included layout and a LinearLayout container. The constructor passes the binding component,
 * root and local field count to ViewDataBinding and then stores the three as public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View headerView;
    @NonNull
    public final IncludedBinding includedBinding;
    @NonNull
    public final LinearLayout container;

    public IncludedLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                 int _localFieldCount, View headerView, IncludedBinding includedBinding,
                                 LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.includedBinding = includedBinding;
        this.container = container;
    }
}
