package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of layout mrc_listing_item_view_v2: a room category row's image, title, subtitle, price
 * and slashed price (the tagged views 1, 2, 6 and 7, the image by id).
 */
public class MrcListingItemViewV2Binding extends LayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 4);
    }

    public final OyoTextView titleText;
    public final OyoTextView subtitleText;
    public final UrlImageView categoryImage;
    public final OyoTextView priceText;
    public final OyoTextView slasherPriceText;

    public MrcListingItemViewV2Binding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 8, sIncludes, sViewsWithIds));
    }

    private MrcListingItemViewV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleText = (OyoTextView) bindings[1];
        this.subtitleText = (OyoTextView) bindings[2];
        this.categoryImage = (UrlImageView) bindings[4];
        this.priceText = (OyoTextView) bindings[6];
        this.slasherPriceText = (OyoTextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        invalidateAll();
    }

    public static MrcListingItemViewV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.mrc_listing_item_view_v2, parent, attachToParent);
    }
}
