/*
 * Abstract data-binding base for a hotel item card that keeps a final reference to each view it
 * binds, with the price area reached through a nested WidgetItemBinding. The constructor passes
 * the binding component, root and local field count to ViewDataBinding and then stores the views.
 * A subclass supplies setMrcItemBinder, which receives the HotelMrcItemBinder model that the
 * mrcItemBinder field is typed for.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcItemBinder;
import com.lormevan.consumer.hotel_v2.view.custom.HotelMrcItemAmenityView;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class HotelMrcItemBinding extends ViewDataBinding {
    public final HotelMrcItemAmenityView amenityView;
    public final View dividerView;
    public final SimpleIconView iconView;
    public final UrlImageView imageView;
    /**
     * The constructor leaves this unset, so it stays null until assigned, and it is the only
     * non-final field.
     */
    public HotelMrcItemBinder mrcItemBinder;
    /**
     * A nested binding rather than a view, so the price views are reached through its own fields.
     */
    public final WidgetItemBinding priceLayout;
    public final CardView cardView;
    public final ConstraintLayout rootLayout;
    public final OyoTextView discountText;
    public final OyoTextView priceText;
    public final OyoTextView ratingText;
    public final OyoTextView titleView;

    public abstract void setMrcItemBinder(HotelMrcItemBinder hotelMrcItemBinder);

    /**
     * The parameter order differs from the field declaration order, so callers must pass views in
     * the order listed here, for example titleView directly after amenityView and before
     * dividerView.
     */
    public HotelMrcItemBinding(Object bindingComponent, View root, int localFieldCount, HotelMrcItemAmenityView amenityView, OyoTextView titleView, View dividerView, UrlImageView imageView, SimpleIconView iconView, WidgetItemBinding priceLayout, CardView cardView, ConstraintLayout rootLayout, OyoTextView priceText, OyoTextView discountText, OyoTextView ratingText) {
        super(bindingComponent, root, localFieldCount);
        this.amenityView = amenityView;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.priceLayout = priceLayout;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
    }
}
