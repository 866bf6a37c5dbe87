package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;

/**
 * Binding of layout search_results_coupon_info: the views its users reach by id.
 */
public class SearchResultsCouponInfoBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shimmer_layout, 1);
        sViewsWithIds.put(R.id.deal_header_image, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.description_view, 4);
        sViewsWithIds.put(R.id.right_spannable_string_container, 5);
        sViewsWithIds.put(R.id.right_spannable_string_view, 6);
    }

    public final OyoShimmerLayout shimmerLayout;
    public final ImageView dealHeaderImage;
    public final TextView titleView;
    public final TextView descriptionView;
    public final LinearLayout rightSpannableStringContainer;
    public final TextView rightSpannableStringView;

    public SearchResultsCouponInfoBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 7, sIncludes, sViewsWithIds));
    }

    private SearchResultsCouponInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = (OyoShimmerLayout) bindings[1];
        this.dealHeaderImage = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.descriptionView = (TextView) bindings[4];
        this.rightSpannableStringContainer = (LinearLayout) bindings[5];
        this.rightSpannableStringView = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SearchResultsCouponInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.search_results_coupon_info, parent, attachToParent);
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
