package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of layout pricing_view_listing_v2: the hotel card's price row (title, prices, discounts).
 */
public class PricingViewListingV2Binding extends LayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.room_price_text, 2);
        sViewsWithIds.put(R.id.slasher_price_text, 3);
        sViewsWithIds.put(R.id.discount_container, 4);
    }

    public final OyoTextView titleText;
    public final OyoTextView roomPriceText;
    public final OyoTextView slasherPriceText;
    public final LinearLayout discountContainer;

    public PricingViewListingV2Binding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 5, sIncludes, sViewsWithIds));
    }

    private PricingViewListingV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleText = (OyoTextView) bindings[1];
        this.roomPriceText = (OyoTextView) bindings[2];
        this.slasherPriceText = (OyoTextView) bindings[3];
        this.discountContainer = (LinearLayout) bindings[4];
        ((View) bindings[0]).setTag(null);
        invalidateAll();
    }

    public static PricingViewListingV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.pricing_view_listing_v2, parent, attachToParent);
    }
}
