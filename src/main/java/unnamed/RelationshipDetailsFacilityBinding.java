/*
 * Data binding class for the item_relationship_details_facility layout that exposes its
 * IconTextView as iconView. Both inflate methods end in ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;

public abstract class RelationshipDetailsFacilityBinding extends ViewDataBinding {

    @NonNull
    public final IconTextView iconView;

    /**
     * The icon view is passed in at construction and kept in a final field.
     */
    public RelationshipDetailsFacilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IconTextView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    @NonNull
    public static RelationshipDetailsFacilityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate, but with the binding component passed in by the caller.
     */
    @NonNull
    @Deprecated
    public static RelationshipDetailsFacilityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_relationship_details_facility, root,
                attachToRoot, component);
    }
}
