/*
 * Data binding base whose only view is an InsetFrameLayout, stored as a final field once the
 * ViewDataBinding base has been initialised.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.custom.InsetFrameLayout;

public abstract class InsetFrameBinding extends ViewDataBinding {

    public final InsetFrameLayout insetLayout;

    public InsetFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, InsetFrameLayout insetLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.insetLayout = insetLayout;
    }
}
