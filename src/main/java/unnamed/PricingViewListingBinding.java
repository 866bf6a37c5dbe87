package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of layout pricing_view_listing: the views its users reach by id.
 */
public class PricingViewListingBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.horizontal_price_container, 1);
        sViewsWithIds.put(R.id.horizontal_slashed_price, 2);
        sViewsWithIds.put(R.id.horizontal_display_price, 3);
        sViewsWithIds.put(R.id.horizontal_discount, 4);
        sViewsWithIds.put(R.id.vertical_price_container, 5);
        sViewsWithIds.put(R.id.vertical_prefix, 6);
        sViewsWithIds.put(R.id.vertical_slashed_price, 7);
        sViewsWithIds.put(R.id.vertical_display_price, 8);
        sViewsWithIds.put(R.id.vertical_price_suffix, 9);
        sViewsWithIds.put(R.id.vertical_discount, 10);
        sViewsWithIds.put(R.id.vertical_discount_badge, 11);
        sViewsWithIds.put(R.id.tax_info_text, 12);
        sViewsWithIds.put(R.id.offer_container, 13);
        sViewsWithIds.put(R.id.offer_layout, 14);
        sViewsWithIds.put(R.id.offer_icon, 15);
        sViewsWithIds.put(R.id.offer_text, 16);
    }

    public final LinearLayout horizontalPriceContainer;
    public final OyoTextView horizontalSlashedPrice;
    public final OyoTextView horizontalDisplayPrice;
    public final OyoTextView horizontalDiscount;
    public final LinearLayout verticalPriceContainer;
    public final OyoTextView verticalPrefix;
    public final OyoTextView verticalSlashedPrice;
    public final OyoTextView verticalDisplayPrice;
    public final OyoTextView verticalPriceSuffix;
    public final OyoTextView verticalDiscount;
    public final OyoTextView verticalDiscountBadge;
    public final OyoTextView taxInfoText;
    public final LinearLayout offerContainer;
    public final LinearLayout offerLayout;
    public final ImageView offerIcon;
    public final OyoTextView offerText;

    public PricingViewListingBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 17, sIncludes, sViewsWithIds));
    }

    private PricingViewListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.horizontalPriceContainer = (LinearLayout) bindings[1];
        this.horizontalSlashedPrice = (OyoTextView) bindings[2];
        this.horizontalDisplayPrice = (OyoTextView) bindings[3];
        this.horizontalDiscount = (OyoTextView) bindings[4];
        this.verticalPriceContainer = (LinearLayout) bindings[5];
        this.verticalPrefix = (OyoTextView) bindings[6];
        this.verticalSlashedPrice = (OyoTextView) bindings[7];
        this.verticalDisplayPrice = (OyoTextView) bindings[8];
        this.verticalPriceSuffix = (OyoTextView) bindings[9];
        this.verticalDiscount = (OyoTextView) bindings[10];
        this.verticalDiscountBadge = (OyoTextView) bindings[11];
        this.taxInfoText = (OyoTextView) bindings[12];
        this.offerContainer = (LinearLayout) bindings[13];
        this.offerLayout = (LinearLayout) bindings[14];
        this.offerIcon = (ImageView) bindings[15];
        this.offerText = (OyoTextView) bindings[16];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PricingViewListingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.pricing_view_listing, parent, attachToParent);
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
