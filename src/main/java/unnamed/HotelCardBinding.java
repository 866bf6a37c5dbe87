/*
 * A data-binding base class that holds typed references to the views of a hotel card. The card
 * covers name, address, type, rating, prices and taxes, badges and tags, facilities, offers, a
 * shortlist icon, images and a nested list. A subclass passes the binding component, the root
 * view, the count of observed local fields and every child view to the constructor.
 * ViewDataBinding receives the first three, and each view is stored in a final field in the order
 * given.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import android.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.HomeHotelRatingView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortListIconView;

public abstract class HotelCardBinding extends ViewDataBinding {
    public final OyoTextView addressView;
    public final OyoTextView badgeText;
    public final OyoTextView discountText;
    public final FlowLayout facilitiesLayout;
    public final HomeHotelRatingView hotelRatingView;
    public final OyoTextView hotelNameView;
    public final OyoTextView hotelTypeView;
    public final UrlImageView imageView;
    public final LinearLayout infoLayout;
    /**
     * A Space draws nothing and only takes up room in the layout.
     */
    public final Space labelSpace;
    public final OyoLinearLayout offerLayout;
    public final SimpleIconView optionsIcon;
    public final LinearLayout priceLayout;
    /**
     * A RecyclerView nested inside the card. It needs its own adapter and layout manager, which
     * are set elsewhere.
     */
    public final RecyclerView recyclerView;
    public final OyoTextView slashedPriceView;
    public final OyoTextView soldOutView;
    /**
     * A ConstraintLayout Group shows or hides every view it references together, so visibility set
     * here overrides visibility set on those views one by one.
     */
    public final Group statusGroup;
    public final ShortListIconView shortlistIcon;
    public final IconImageTextView tagView;
    public final OyoTextView taxesView;
    public final UrlImageView thumbnailView;

    /**
     * Each argument is matched to a field by its position. Eight OyoTextViews, two UrlImageViews
     * and two LinearLayouts share a type, so getting their order wrong compiles silently and links
     * fields to the wrong views.
     */
    public HotelCardBinding(Object obj, View view, int i, OyoTextView oyoTextView, OyoTextView oyoTextView2, OyoTextView oyoTextView3, FlowLayout flowLayout, HomeHotelRatingView homeHotelRatingView, OyoTextView oyoTextView4, OyoTextView oyoTextView5, UrlImageView urlImageView, LinearLayout linearLayout, Space space, OyoLinearLayout oyoLinearLayout, SimpleIconView simpleIconView, LinearLayout linearLayout2, RecyclerView recyclerView, OyoTextView oyoTextView6, OyoTextView oyoTextView7, Group group, ShortListIconView shortListIconView, IconImageTextView iconImageTextView, OyoTextView oyoTextView8, UrlImageView urlImageView2) {
        super(obj, view, i);
        this.addressView = oyoTextView;
        this.badgeText = oyoTextView2;
        this.discountText = oyoTextView3;
        this.facilitiesLayout = flowLayout;
        this.hotelRatingView = homeHotelRatingView;
        this.hotelNameView = oyoTextView4;
        this.hotelTypeView = oyoTextView5;
        this.imageView = urlImageView;
        this.infoLayout = linearLayout;
        this.labelSpace = space;
        this.offerLayout = oyoLinearLayout;
        this.optionsIcon = simpleIconView;
        this.priceLayout = linearLayout2;
        this.recyclerView = recyclerView;
        this.slashedPriceView = oyoTextView6;
        this.soldOutView = oyoTextView7;
        this.statusGroup = group;
        this.shortlistIcon = shortListIconView;
        this.tagView = iconImageTextView;
        this.taxesView = oyoTextView8;
        this.thumbnailView = urlImageView2;
    }
}
