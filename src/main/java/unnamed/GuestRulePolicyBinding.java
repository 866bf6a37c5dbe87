/*
 * Data-binding class for guest_rule_policy_view that exposes its RecyclerView and title and can
 * inflate the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class GuestRulePolicyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final OyoTextView title;

    public GuestRulePolicyBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, OyoTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public static GuestRulePolicyBinding inflate(LayoutInflater layoutInflater) {
        // Uses the app-wide default binding component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuestRulePolicyBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and attach set to false, the root comes back detached and the caller
        // must add it to a parent.
        return (GuestRulePolicyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.guest_rule_policy_view, null, false, bindingComponent);
    }
}
