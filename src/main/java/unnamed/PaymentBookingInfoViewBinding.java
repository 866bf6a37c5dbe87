package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of payment_booking_info_view, the booking card on the payment page: hotel header,
 * the expandable stay details and the payable amount row.
 */
public abstract class PaymentBookingInfoViewBinding extends ViewDataBinding {
    public final Barrier amountBarrier;
    public final Guideline arrowGuideline;
    public final FlexboxLayout tagsLayout;
    public final Guideline checkoutRoomSeparatorLeft;
    public final Guideline checkoutRoomSeparatorRight;
    public final DottedLine paymentDottedLine;
    public final DottedLine expandedDottedLine;
    public final ExpandView expandView;
    public final View expandTopSeparator;
    public final Guideline bottomSeparatorLeft;
    public final Guideline bottomSeparatorRight;
    public final OyoTextView textFirst;
    public final OyoTextView textSecond;
    public final OyoTextView textThird;
    public final OyoTextView textFourth;
    public final OyoTextView textFifth;
    public final OyoTextView textSixth;
    public final OyoTextView textSeventh;
    public final OyoTextView textEighth;
    public final OyoTextView textNinth;
    public final Barrier headerBarrier;
    public final OyoTextView textTenth;
    public final CardView hotelImage;
    public final UrlImageView imageView;
    public final OyoTextView captionText;
    public final SimpleIconView primaryIcon;
    public final SimpleIconView secondaryIcon;
    public final Guideline nightCountLeft;
    public final Guideline nightCountRight;
    public final OyoTextView priceText;
    public final ConstraintLayout footerCard;
    public final OyoTextView summaryText;
    public final androidx.cardview.widget.CardView rootCardView;
    public final ConstraintLayout footerLayout;
    public final OyoTextView footerText;
    public final OyoTextView footerSubtext;

    public PaymentBookingInfoViewBinding(Object bindingComponent, View root, int localFieldCount, Barrier amountBarrier, Guideline arrowGuideline,
            FlexboxLayout bookingInfoShort, Guideline checkoutRoomSeparatorLeft, Guideline checkoutRoomSeparatorRight,
            DottedLine paymentDottedLine, DottedLine expandedDottedLine, ExpandView expandItemContainer,
            View expandTopSeparator, Guideline bottomSeparatorLeft, Guideline bottomSeparatorRight,
            OyoTextView checkInDate, OyoTextView checkInHeader, OyoTextView checkOutDate, OyoTextView checkOutHeader,
            OyoTextView guestCount, OyoTextView roomCount, OyoTextView nightsCount, OyoTextView guestName,
            OyoTextView guestNameHeader, Barrier headerBarrier, OyoTextView hotelAddress, CardView hotelImage,
            UrlImageView hotelImageView, OyoTextView hotelName, SimpleIconView iconArrowToggle, SimpleIconView iconInfo,
            Guideline nightCountLeft, Guideline nightCountRight, OyoTextView payableAmount,
            ConstraintLayout payableAmountContainer, OyoTextView payableAmountHeader,
            androidx.cardview.widget.CardView rootCardView, ConstraintLayout itemContainer, OyoTextView roomCategory,
            OyoTextView roomType) {
        super(bindingComponent, root, localFieldCount);
        this.amountBarrier = amountBarrier;
        this.arrowGuideline = arrowGuideline;
        this.tagsLayout = bookingInfoShort;
        this.checkoutRoomSeparatorLeft = checkoutRoomSeparatorLeft;
        this.checkoutRoomSeparatorRight = checkoutRoomSeparatorRight;
        this.paymentDottedLine = paymentDottedLine;
        this.expandedDottedLine = expandedDottedLine;
        this.expandView = expandItemContainer;
        this.expandTopSeparator = expandTopSeparator;
        this.bottomSeparatorLeft = bottomSeparatorLeft;
        this.bottomSeparatorRight = bottomSeparatorRight;
        this.textFirst = checkInDate;
        this.textSecond = checkInHeader;
        this.textThird = checkOutDate;
        this.textFourth = checkOutHeader;
        this.textFifth = guestCount;
        this.textSixth = roomCount;
        this.textSeventh = nightsCount;
        this.textEighth = guestName;
        this.textNinth = guestNameHeader;
        this.headerBarrier = headerBarrier;
        this.textTenth = hotelAddress;
        this.hotelImage = hotelImage;
        this.imageView = hotelImageView;
        this.captionText = hotelName;
        this.primaryIcon = iconArrowToggle;
        this.secondaryIcon = iconInfo;
        this.nightCountLeft = nightCountLeft;
        this.nightCountRight = nightCountRight;
        this.priceText = payableAmount;
        this.footerCard = payableAmountContainer;
        this.summaryText = payableAmountHeader;
        this.rootCardView = rootCardView;
        this.footerLayout = itemContainer;
        this.footerText = roomCategory;
        this.footerSubtext = roomType;
    }

    public static PaymentBookingInfoViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentBookingInfoViewBinding bind(View view, Object bindingComponent) {
        return (PaymentBookingInfoViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.payment_booking_info_view);
    }
}
