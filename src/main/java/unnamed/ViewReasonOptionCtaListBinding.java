/*
 * Data-binding class for the view_reason_option_cta_list layout, exposing its LinearLayout root.
 * The inflate methods create it with no parent and without attaching it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public abstract class ViewReasonOptionCtaListBinding extends ViewDataBinding {
    public final LinearLayout root;

    /**
     * The root parameter is the binding's root view passed to super, while the linearLayout
     * argument is what the root field stores.
     */
    public ViewReasonOptionCtaListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.root = linearLayout;
    }

    public static ViewReasonOptionCtaListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewReasonOptionCtaListBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Null parent and false attach leave adding the view to a hierarchy to the caller.
        return (ViewReasonOptionCtaListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_reason_option_cta_list, null, false, component);
    }
}
