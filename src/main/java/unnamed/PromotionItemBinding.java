/*
 * Binds a PromotionItem to a card layout with a title, a subtitle and two images. setItem stores
 * the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the lock and, when either bit is set,
 * loads both images, sets both texts and shows exactly one of cardView or contentLayout, depending
 * on whether the item's image URL is empty. hasPendingBindings reports any set bit.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.model.PromotionItem;
import com.lormevan.consumer.ui.view.UrlImageView;

public class PromotionItemBinding extends BaseItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView cardView;

    public long dirtyFlags;

    public PromotionItemBinding(@NonNull DataBindingComponent bindingComponent, View rootView) {
        // Seven slots are mapped, and the second constructor reads indices 0 to 6.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    public PromotionItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] os) {
        super(bindingComponent, rootView, 0
                , (FrameLayout) os[0]
                , (UrlImageView) os[2]
                , (UrlImageView) os[6]
                , (ConstraintLayout) os[3]
                , (TextView) os[5]
                , (TextView) os[4]
        );
        // invalidateAll at the end replaces this with 0x2, so a new binding reports pending work
        // until its first executeBindings.
        this.dirtyFlags = -1L;
        // Each bound view's tag is cleared before setRootTag; cardView is assigned here because it
        // is declared in this class, while the other views come from the superclass.
        this.frameLayout.setTag(null);
        this.imageView.setTag(null);
        this.logoView.setTag(null);
        this.contentLayout.setTag(null);
        this.cardView = (CardView) os[1];
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(PromotionItem promotionItem) {
        this.promotionItem = promotionItem;
        synchronized(this) {
            // OR-ing keeps any bit that is already set, such as 0x2 from invalidateAll, so a
            // pending full rebind is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem that arrives during the rest of
            // this method sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PromotionItem promotionItem = this.promotionItem;
        java.lang.String logoUrl = null;
        java.lang.String title = null;
        java.lang.String logoUrlPromotionItem = null;
        boolean promotionItemIsLogoEmpty = false;
        java.lang.String subtitle = null;
        long dirtyLow = dirtyFlags & 0x3L;
        int promotionItemIsLogoEmptyImageViewVISIBLEImageViewGONE = 0;
        int promotionItemIsLogoEmptyLogoViewGONELogoViewVISIBLE = 0;
        if (dirtyLow != 0) {
            // With a null item every value stays null, and TextUtils.isEmpty(null) is true, so the
            // empty-image layout is chosen.
            if (promotionItem != null) {
                // read promotionItem.logo
                logoUrlPromotionItem = promotionItem.getLogo();
                // read promotionItem.title
                title = promotionItem.getTitle();
                // read promotionItem.subtitle
                subtitle = promotionItem.getSubtitle();
                // read promotionItem.imageUrl
                logoUrl = promotionItem.getImageUrl();
            }


            // read TextUtils.isEmpty(promotionItem.imageUrl)
            promotionItemIsLogoEmpty = TextUtils.isEmpty(logoUrl);
            if (dirtyLow != 0) {
                if (promotionItemIsLogoEmpty) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // read TextUtils.isEmpty(promotionItem.imageUrl) ? View.GONE : View.VISIBLE
            promotionItemIsLogoEmptyLogoViewGONELogoViewVISIBLE = promotionItemIsLogoEmpty ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(promotionItem.imageUrl) ? View.VISIBLE : View.GONE
            promotionItemIsLogoEmptyImageViewVISIBLEImageViewGONE = promotionItemIsLogoEmpty ? View.VISIBLE : View.GONE;
        }
        // The bits ORed in above lie outside mask 0x3, so only 0x1 and 0x2 decide whether the
        // views are touched.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt2.loadImage(this.imageView, logoUrl, false);
            ViewExtensionsKt2.loadImage(this.logoView, logoUrlPromotionItem, false);
            // Visibility follows the imageUrl, not the logo: an empty or null imageUrl gives
            // contentLayout VISIBLE and cardView GONE, and any other value gives the reverse.
            this.contentLayout.setVisibility(promotionItemIsLogoEmptyImageViewVISIBLEImageViewGONE);
            this.cardView.setVisibility(promotionItemIsLogoEmptyLogoViewGONELogoViewVISIBLE);
            TextViewUtils.setTextIfChanged(this.subtitleText, subtitle);
            TextViewUtils.setTextIfChanged(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
