/*
 * An abstract data-binding class for the layout R.layout.referral_bottom_sheet_container. It
 * exposes two child views of that layout, a FrameLayout container and a ContentLayout, as final
 * fields set by the constructor. Both inflate methods inflate the layout without attaching it to a
 * parent and cast the binding to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.ContentLayout;

public abstract class BaseDataBinding extends ViewDataBinding {

    public final ContentLayout contentLayout;
    public final FrameLayout container;

    public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout container, ContentLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
    }

    public static BaseDataBinding inflate(LayoutInflater inflater) {
        // Uses the application-wide default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseDataBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // The null parent and false attachToParent mean the root view is left detached, and the
        // caller must add it to a hierarchy.
        return (BaseDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.referral_bottom_sheet_container, null, false,
                _bindingComponent);
    }
}
