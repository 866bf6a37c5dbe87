/*
 * Abstract binding base for a listing row that keeps direct references to its name, price, address
 * and review texts, the rating icon, the badge layout and the container. A concrete subclass
 * supplies the views after mapping them from the inflated layout.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ListingBinding extends ViewDataBinding {
    public final OyoTextView hotelNameText;
    public final OyoConstraintLayout containerLayout;
    public final OyoTextView priceText;
    public final ConstraintLayout badgeLayout;
    public final SmartIconView ratingIcon;
    public final OyoTextView addressText;
    public final OyoTextView reviewText;

    /**
     * Three adjacent OyoTextView parameters follow hotelNameText, so a subclass that swaps their
     * order fills the wrong field with no type error.
     */
    public ListingBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView hotelNameText, OyoConstraintLayout containerLayout, OyoTextView priceText, ConstraintLayout badgeLayout, SmartIconView ratingIcon, OyoTextView addressText, OyoTextView reviewText) {
        super(bindingComponent, root, localFieldCount);
        this.hotelNameText = hotelNameText;
        this.containerLayout = containerLayout;
        this.priceText = priceText;
        this.badgeLayout = badgeLayout;
        this.ratingIcon = ratingIcon;
        this.addressText = addressText;
        this.reviewText = reviewText;
    }
}
