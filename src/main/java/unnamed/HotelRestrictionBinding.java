/*
 * Declares the fields for the restriction widget's views and two static inflaters. inflateDefault
 * uses the default DataBindingComponent and delegates to inflateWithComponent. That method
 * inflates hotel_restriction_widget_view without a parent and casts the result to this type.
 */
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
 * Holds the views of hotel_restriction_widget_view. Concrete bindings push restrictionModel into
 * those views through setModel.
 */
public abstract class HotelRestrictionBinding extends ViewDataBinding {
    public final SimpleIconView restrictionsLayout;
    public final View divider;
    public final LinearLayout dropdownContainer;
    public final LinearLayout guestsLayout;
    /**
     * This class never assigns the model; any value comes from a subclass.
     */
    public HotelRestrictionBindingModel restrictionModel;
    public final OyoTextView subtitleView;
    public final GuestRulePolicyView policyView;
    public final LinearLayout ruleLayout;
    public final TextView titleView;

    public HotelRestrictionBinding(Object bindingComponent, View view, int localFieldCount, SimpleIconView simpleIconView, View divider, LinearLayout linearLayout, LinearLayout linearLayout2, OyoTextView oyoTextView, GuestRulePolicyView guestRulePolicyView, LinearLayout linearLayout3, TextView textView) {
        // localFieldCount is the number of observable fields the subclass will track; each
        // concrete binding supplies its own.
        super(bindingComponent, view, localFieldCount);
        // Views are stored by parameter position, so a subclass must pass them in this order: icon
        // view, divider, dropdown container, guests layout, subtitle, policy view, rule layout,
        // title.
        this.restrictionsLayout = simpleIconView;
        this.divider = divider;
        this.dropdownContainer = linearLayout;
        this.guestsLayout = linearLayout2;
        this.subtitleView = oyoTextView;
        this.policyView = guestRulePolicyView;
        this.ruleLayout = linearLayout3;
        this.titleView = textView;
    }

    @Deprecated
    public static HotelRestrictionBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns the inflated root unattached; the cast
        // throws ClassCastException if the layout's binding is not a HotelRestrictionBinding.
        return (HotelRestrictionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hotel_restriction_widget_view, null, false, bindingComponent);
    }

    public static HotelRestrictionBinding inflateDefault(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(HotelRestrictionBindingModel hotelRestrictionBindingModel);
}
