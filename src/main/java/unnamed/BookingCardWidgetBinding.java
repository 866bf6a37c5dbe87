package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.widget.view.BookingPartialPaymentWidgetView;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of the booking card of the bookings list (booking_card_widget_view): the swipe layers, the hotel
 * header, the on-hold banner with its timer, the info rows and CTAs, and the partial payment widget.
 */
public abstract class BookingCardWidgetBinding extends ViewDataBinding {
    public final IconImageTextView bannerDescription;
    public final IconImageTextView bannerHeading;
    public final OyoConstraintLayout bookingItem;
    public final View shiftingCtaView;
    public final IconImageTextView bookingStatusView;
    public final LinearLayoutCompat primaryCtaContainer;
    public final OyoLinearLayout cardHeader;
    public final OyoTextView hotelCity;
    public final OyoConstraintLayout deleteBackground;
    public final RecyclerView secondaryCtaList;
    public final UrlImageView hotelImage;
    public final LinearLayoutCompat primaryCtaSection;
    public final LinearLayoutCompat infoContainer;
    public final OyoTextView churnedText;
    public final OyoTextView hotelName;
    public final View paymentSection;
    public final BookingPartialPaymentWidgetView partialPaymentWidget;
    public final OyoLinearLayout onHoldBanner;
    public final OyoTextView checkinCheckout;
    public final IconImageTextView timerView;

    protected BookingCardWidgetBinding(Object bindingComponent, View root, int localFieldCount,
            IconImageTextView bannerDescription, IconImageTextView bannerHeading, OyoConstraintLayout bookingItem,
            View shiftingCtaView, IconImageTextView bookingStatusView, LinearLayoutCompat primaryCtaContainer,
            OyoLinearLayout cardHeader, OyoTextView hotelCity, OyoConstraintLayout deleteBackground,
            RecyclerView secondaryCtaList, UrlImageView hotelImage, LinearLayoutCompat primaryCtaSection,
            LinearLayoutCompat infoContainer, OyoTextView churnedText, OyoTextView hotelName, View paymentSection,
            BookingPartialPaymentWidgetView partialPaymentWidget, OyoLinearLayout onHoldBanner,
            OyoTextView checkinCheckout, IconImageTextView timerView) {
        super(bindingComponent, root, localFieldCount);
        this.bannerDescription = bannerDescription;
        this.bannerHeading = bannerHeading;
        this.bookingItem = bookingItem;
        this.shiftingCtaView = shiftingCtaView;
        this.bookingStatusView = bookingStatusView;
        this.primaryCtaContainer = primaryCtaContainer;
        this.cardHeader = cardHeader;
        this.hotelCity = hotelCity;
        this.deleteBackground = deleteBackground;
        this.secondaryCtaList = secondaryCtaList;
        this.hotelImage = hotelImage;
        this.primaryCtaSection = primaryCtaSection;
        this.infoContainer = infoContainer;
        this.churnedText = churnedText;
        this.hotelName = hotelName;
        this.paymentSection = paymentSection;
        this.partialPaymentWidget = partialPaymentWidget;
        this.onHoldBanner = onHoldBanner;
        this.checkinCheckout = checkinCheckout;
        this.timerView = timerView;
    }

    public static BookingCardWidgetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.booking_card_widget_view, null, false);
    }
}
