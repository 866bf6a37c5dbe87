/*
 * Holds typed references to the views of a hotel rating layout: a container, title and subtitle
 * texts, a rating view and a price text, which a concrete ViewDataBinding subclass passes to the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.view.custom.RatingView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelRatingBinding extends ViewDataBinding {
    public final LinearLayout ratingContainer;

    public final RatingView ratingView;

    public final OyoTextView priceView;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * The arguments arrive in a different order from the field declarations, and ratingLayout is
     * stored as ratingContainer.
     */
    public HotelRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout ratingLayout,
                              TextView titleView, TextView subtitleView, RatingView ratingView, OyoTextView priceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingContainer = ratingLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.ratingView = ratingView;
        this.priceView = priceView;
    }

}
