package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of layout hotel_restriction_v2_widget_view: the views its users reach by id.
 */
public class HotelRestrictionV2WidgetViewBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancellation_policy_details_icon_up, 1);
        sViewsWithIds.put(R.id.keep_in_mind_ll, 2);
        sViewsWithIds.put(R.id.divider_one, 3);
        sViewsWithIds.put(R.id.find_oyos_wt_rest__ll, 4);
        sViewsWithIds.put(R.id.find_oyos_wt_rest_tv, 5);
    }

    public final SimpleIconView cancellationPolicyDetailsIconUp;
    public final LinearLayout keepInMindLl;
    public final View dividerOne;
    public final LinearLayout findOyosWtRestLl;
    public final OyoTextView findOyosWtRestTv;

    public HotelRestrictionV2WidgetViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HotelRestrictionV2WidgetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cancellationPolicyDetailsIconUp = (SimpleIconView) bindings[1];
        this.keepInMindLl = (LinearLayout) bindings[2];
        this.dividerOne = (View) bindings[3];
        this.findOyosWtRestLl = (LinearLayout) bindings[4];
        this.findOyosWtRestTv = (OyoTextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HotelRestrictionV2WidgetViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.hotel_restriction_v2_widget_view, null, false);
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
