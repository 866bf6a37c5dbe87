/*
 * Data binding for an offer card. setProperties sets dirty bit 1 and setOfferItem sets bit 2, and
 * each requests a rebind. invalidateAll sets bit 4. executeBindings takes and clears the flags
 * under the lock. It then writes text, image and coupon visibility when mask 6 matches, and text
 * size and colour when mask 5 matches. Bit 4 lies in both masks, so a full invalidation refreshes
 * everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.widgets.offerlist.OfferItem;
import com.lormevan.consumer.widgets.shared.configs.Properties;

public class OfferCardBinding extends OffersItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions take slots 6 to 9 of the ten-slot bindings array; slots 0
     * to 5 come from tagged views in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 4.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.left_margin, 6);
        sViewsWithIds.put(R.id.left_right, 7);
        sViewsWithIds.put(R.id.title_logo_container, 8);
        sViewsWithIds.put(R.id.cta_container, 9);
    }

    public OfferCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public OfferCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index is cast to the view type the superclass constructor expects in that
        // position, so indices and parameter order must stay in step.
        super(bindingComponent, root, 0, (OyoTextView) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[9], (UrlImageView) bindings[4], (View) bindings[6], (View) bindings[7], (OyoTextView) bindings[2], (LinearLayout) bindings[0], (LinearLayout) bindings[8], (OyoTextView) bindings[3]);
        // Binding tags are cleared once the views have been mapped, so they do not keep the
        // layout's tag values.
        this.titleView.setTag(null);
        this.leftContainer.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerContainer.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 4 alone matches both masks 5 (4|1) and 6 (4|2).
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setProperties(Properties properties) {
        this.properties = properties;
        synchronized (this) {
            // Bit 1 makes only the mask-5 styling block run on the next bind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setOfferItem(OfferItem offerItem) {
        this.offerItem = offerItem;
        synchronized (this) {
            // Bit 2 makes only the mask-6 content block run on the next bind.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String bodyText;
        String titleText;
        String price;
        String imageUrl;
        String priceTextColor;
        String titleTextColor;
        boolean dirty_mOfferItem_title;
        Integer subtitleSizeSp;
        Integer priceSizeSp;
        String priceTextColor2;
        String titleTextColor2;
        String titleText2;
        String price2;
        String bodyText2;
        String imageUrl2;
        boolean hasCouponCode;
        int subtitleTextSize;
        synchronized (this) {
            // Reading and clearing the flags together means a setter that runs during binding sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Properties properties = this.properties;
        OfferItem offerItem = this.offerItem;
        // Set to 0 up front because only the mask-5 branch assigns it.
        int priceTextSize = 0;
        if ((dirtyFlags & 5) != 0) {
            if (properties != null) {
                // Title size and colour end up on priceView, and subtitle size and colour end up
                // on titleView, matching the text swap below.
                subtitleSizeSp = properties.getTitleSize();
                priceSizeSp = properties.getSubtitleSize();
                priceTextColor = properties.getTitleColor();
                titleTextColor2 = properties.getSubtitleColor();
            } else {
                subtitleSizeSp = null;
                priceSizeSp = null;
                priceTextColor = null;
                titleTextColor2 = null;
            }
            // safeUnbox maps null to 0, so null properties give both views a size of 0.
            subtitleTextSize = safeUnbox(subtitleSizeSp);
            priceTextSize = safeUnbox(priceSizeSp);
            priceTextColor2 = titleTextColor2;
        } else {
            // These defaults are never applied, because the styling block below is skipped when
            // mask 5 does not match.
            subtitleTextSize = 0;
            priceTextColor2 = null;
            priceTextColor = null;
        }
        if ((dirtyFlags & 6) != 0) {
            if (offerItem != null) {
                titleText2 = offerItem.getTitle();
                bodyText2 = offerItem.getCouponCode();
                price2 = offerItem.getSubtitle();
                imageUrl2 = offerItem.getIcImage();
            } else {
                titleText2 = null;
                bodyText2 = null;
                price2 = null;
                imageUrl2 = null;
            }
            // The left container is shown only when the coupon code is non-null; an empty string
            // still shows it.
            if (bodyText2 != null) {
                hasCouponCode = true;
            } else {
                hasCouponCode = false;
            }
            // Copied in both branches, so the titleView colour has a value whichever mask fired.
            titleTextColor = priceTextColor2;
            imageUrl = imageUrl2;
            dirty_mOfferItem_title = hasCouponCode;
            bodyText = bodyText2;
            // The values are swapped here too: the subtitle goes to titleView and the title to priceView.
            titleText = price2;
            price = titleText2;
        } else {
            bodyText = null;
            titleText = null;
            price = null;
            imageUrl = null;
            dirty_mOfferItem_title = false;
            titleTextColor = priceTextColor2;
        }
        // Example: after setProperties alone the flags are 1. Since 1 & 6 is 0, this block is
        // skipped, and since 1 & 5 is 1, only the styling block runs.
        if ((dirtyFlags & 6) != 0) {
            TextViewUtils.setTextIfChanged(this.titleView, titleText);
            ViewExtensionsKt.setVisible(this.leftContainer, dirty_mOfferItem_title);
            ViewExtensionsKt2.loadImage(this.imageView, imageUrl, true);
            TextViewUtils.setTextIfChanged(this.subtitleView, bodyText);
            TextViewUtils.setTextIfChanged(this.priceView, price);
        }
        if ((dirtyFlags & 5) != 0) {
            ViewExtensionsKt2.setTextSizeSp(this.titleView, priceTextSize);
            ViewExtensionsKt.setTextColorSafe(this.titleView, titleTextColor);
            ViewExtensionsKt2.setTextSizeSp(this.priceView, subtitleTextSize);
            ViewExtensionsKt.setTextColorSafe(this.priceView, priceTextColor);
        }
    }
}
