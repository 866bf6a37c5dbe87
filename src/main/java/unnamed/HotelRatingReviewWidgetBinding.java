package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.widgets.view.HorizontalReviewImageWidgetView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for hotel_rating_widget_view (HotelReviewBinding fills it): the included rating header,
 * the review images row, the review rows and the two footer forms.
 */
public abstract class HotelRatingReviewWidgetBinding extends ViewDataBinding {
    public final HotelRatingViewBinding ratingHeader;
    public final HorizontalReviewImageWidgetView imageReviewsView;
    public final LinearLayout reviewsContainer;
    public final OyoLinearLayout borderedFooterButton;
    public final OyoTextView borderedFooterText;
    public final OyoTextView footerLink;

    public HotelRatingReviewWidgetBinding(Object bindingComponent, View root, int localFieldCount,
            HotelRatingViewBinding ratingHeader, HorizontalReviewImageWidgetView imageReviewsView,
            LinearLayout reviewsContainer, OyoLinearLayout borderedFooterButton,
            OyoTextView borderedFooterText, OyoTextView footerLink) {
        super(bindingComponent, root, localFieldCount);
        this.ratingHeader = ratingHeader;
        this.imageReviewsView = imageReviewsView;
        this.reviewsContainer = reviewsContainer;
        this.borderedFooterButton = borderedFooterButton;
        this.borderedFooterText = borderedFooterText;
        this.footerLink = footerLink;
    }

    /**
     * Not attached to a parent: the caller adds the root.
     */
    public static HotelRatingReviewWidgetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.hotel_rating_widget_view, null, false);
    }
}
