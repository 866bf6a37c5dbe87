package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of item_booking_list, the bookings list card: the swipeable card over its delete
 * background, the hotel and stay texts, the amount and payment or refund status, and the footer
 * actions (check in, book again, assist).
 */
public abstract class BookingCardBinding extends ViewDataBinding {
    public final OyoTextView amountValue;
    public final OyoTextView amountLabel;
    public final OyoConstraintLayout bookingCardContent;
    public final OyoConstraintLayout bookingCardRoot;
    public final View shiftingButtonContainer;
    public final OyoTextView bookingStatus;
    public final OyoTextView checkRefundButton;
    public final OyoTextView guestInfo;
    public final OyoConstraintLayout deleteBackground;
    public final OyoTextView statusSubtitle;
    public final OyoTextView statusTitle;
    public final ConstraintLayout statusContainer;
    public final LinearLayoutCompat actionsContainer;
    public final UrlImageView hotelImage;
    public final OyoTextView notOperationalText;
    public final OyoTextView hotelName;
    public final OyoTextView paymentButton;
    public final LinearLayoutCompat amountContainer;
    public final OyoTextView stayDuration;
    public final OyoTextView bookAgainButton;
    public final OyoTextView oyoAssistButton;
    public final OyoTextView checkInButton;

    protected BookingCardBinding(Object component, View root, int localFieldCount, OyoTextView amountValue,
                                 OyoTextView amountLabel, OyoConstraintLayout bookingCardContent, OyoConstraintLayout bookingCardRoot,
                                 View shiftingButtonContainer, OyoTextView bookingStatus, OyoTextView checkRefundButton,
                                 OyoTextView guestInfo, OyoConstraintLayout deleteBackground, OyoTextView statusSubtitle,
                                 OyoTextView statusTitle, ConstraintLayout statusContainer,
                                 LinearLayoutCompat actionsContainer, UrlImageView hotelImage,
                                 OyoTextView notOperationalText, OyoTextView hotelName, OyoTextView paymentButton,
                                 LinearLayoutCompat amountContainer, OyoTextView stayDuration,
                                 OyoTextView bookAgainButton, OyoTextView oyoAssistButton, OyoTextView checkInButton) {
        super(component, root, localFieldCount);
        this.amountValue = amountValue;
        this.amountLabel = amountLabel;
        this.bookingCardContent = bookingCardContent;
        this.bookingCardRoot = bookingCardRoot;
        this.shiftingButtonContainer = shiftingButtonContainer;
        this.bookingStatus = bookingStatus;
        this.checkRefundButton = checkRefundButton;
        this.guestInfo = guestInfo;
        this.deleteBackground = deleteBackground;
        this.statusSubtitle = statusSubtitle;
        this.statusTitle = statusTitle;
        this.statusContainer = statusContainer;
        this.actionsContainer = actionsContainer;
        this.hotelImage = hotelImage;
        this.notOperationalText = notOperationalText;
        this.hotelName = hotelName;
        this.paymentButton = paymentButton;
        this.amountContainer = amountContainer;
        this.stayDuration = stayDuration;
        this.bookAgainButton = bookAgainButton;
        this.oyoAssistButton = oyoAssistButton;
        this.checkInButton = checkInButton;
    }

    public static BookingCardBinding bind(View view) {
        return (BookingCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.item_booking_list);
    }
}
