package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelRestrictionBindingModel;
import com.lormevan.consumer.hotel_v2.view.custom.GuestRulePolicyView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Holds the views of hotel_restriction_widget_view. Concrete bindings push mRestrictionModel into
 * those views through setModel.
 */
public abstract class HotelRestrictionBinding extends ViewDataBinding {
    public final SimpleIconView iconView;
    public final View itemLine;
    public final LinearLayout layoutRestrictionsData;
    public final LinearLayout layoutRules;
    public HotelRestrictionBindingModel mRestrictionModel;
    public final OyoTextView sectionName;
    public final GuestRulePolicyView tvAdditionalRulesHint;
    public final LinearLayout tvAdditionalRulesLayout;
    public final TextView tvTitle;

    public HotelRestrictionBinding(Object obj, View view, int i, SimpleIconView simpleIconView, View view2, LinearLayout linearLayout, LinearLayout linearLayout2, OyoTextView oyoTextView, GuestRulePolicyView guestRulePolicyView, LinearLayout linearLayout3, TextView textView) {
        super(obj, view, i);
        this.iconView = simpleIconView;
        this.itemLine = view2;
        this.layoutRestrictionsData = linearLayout;
        this.layoutRules = linearLayout2;
        this.sectionName = oyoTextView;
        this.tvAdditionalRulesHint = guestRulePolicyView;
        this.tvAdditionalRulesLayout = linearLayout3;
        this.tvTitle = textView;
    }

    /**
     * The layout is inflated with no parent and is not attached, so the caller must add the root
     * to a container.
     */
    @Deprecated
    public static HotelRestrictionBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        return (HotelRestrictionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hotel_restriction_widget_view, null, false, obj);
    }

    public static HotelRestrictionBinding inflateDefault(LayoutInflater layoutInflater) {
        // Uses the app-wide default binding component. Prefer this over passing a component
        // explicitly.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(HotelRestrictionBindingModel hotelRestrictionBindingModel);
}
