/*
 * Data-binding base for the pricing bottom-sheet layout, exposing its policy view, pricing
 * RecyclerView and footer text as fields. The constructor passes the binding component, root view
 * and local field count to ViewDataBinding and stores the three child views. inflate builds the
 * binding from R.layout.hotel_detail_bottomsheet_pricing_widget_view with no parent and without
 * attaching, using the default binding component unless one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.widgets.view.PolicyView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelDetailPricingBinding extends ViewDataBinding {
    public final PolicyView policyView;
    public final RecyclerView pricingList;
    public final OyoTextView footerText;

    public HotelDetailPricingBinding(Object bindingComponent, View view, int localFieldCount, PolicyView policyView2, RecyclerView recyclerView, OyoTextView oyoTextView) {
        super(bindingComponent, view, localFieldCount);

        this.policyView = policyView2;
        this.pricingList = recyclerView;
        this.footerText = oyoTextView;
    }

    public static HotelDetailPricingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelDetailPricingBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The cast holds only because the binding generated for this layout extends this class.
        return (HotelDetailPricingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hotel_detail_bottomsheet_pricing_widget_view, null, false, bindingComponent);
    }
}
