package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of the booking confirmation's payment widget (view_bcp_payment_widget): title, payment status and
 * timer, corporate info, prepaid discount, future payments, already paid, price breakup, advance pay, saved card,
 * the primary CTA, other payment methods and the offers row. ViewBcpPaymentWidgetBinding maps the layout's views
 * into it.
 */
public abstract class BookingPaymentWidgetBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final Barrier savedCardBarrier;
    public final FlexboxLayout priceDetailsLayout;
    public final OyoEditText advancePayEdit;
    public final OyoEditText savedCardCvvEdit;
    public final FlowLayout savingInfoViews;
    public final OyoLinearLayout primaryCtaContainer;
    public final LinearLayout corporateContainer;
    public final ConstraintLayout otherPaymentContainer;
    public final ConstraintLayout advancePayContainer;
    public final ConstraintLayout alreadyPaidContainer;
    public final ConstraintLayout savedCardContainer;
    public final ConstraintLayout paymentStatusContainer;
    public final ConstraintLayout prepaidContainer;
    public final OyoConstraintLayout priceHeader;
    public final OyoConstraintLayout savingInfoContainer;
    public final OyoLinearLayout timerContainer;
    public final OyoProgressBar savingInfoProgress;
    public final Barrier prepaidBarrier;
    public final OyoProgressBar primaryCtaProgress;
    public final OyoProgressBar otherPaymentProgress;
    public final RecyclerView priceBreakupList;
    public final RecyclerView futurePaymentsList;
    public final SmartIconView otherPaymentIcon;
    public final SmartIconView savingInfoIcon;
    public final SmartIconView cardIcon;
    public final SmartIconView paymentStatusIcon;
    public final SmartIconView timerIcon;
    public final OyoTextView primaryCtaTitle;
    public final OyoTextView corporateSubtitle;
    public final OyoTextView corporateTitle;
    public final OyoTextView otherPaymentSubtitle;
    public final OyoTextView otherPaymentTitle;
    public final OyoTextView savingInfoCta;
    public final OyoTextView prepaidSubtitle;
    public final OyoTextView prepaidTitle;
    public final OyoTextView advancePayTitle;
    public final OyoTextView alreadyPaidBreakupLink;
    public final OyoTextView alreadyPaidTitle;
    public final SimpleIconView priceBreakupToggle;
    public final OyoTextView payablePrice;
    public final OyoTextView slasherPrice;
    public final OyoTextView taxesText;
    public final OyoTextView payablePriceTitle;
    public final OyoTextView cardError;
    public final OyoTextView cardNumber;
    public final OyoTextView paymentStatusTitle;
    public final OyoTextView timerTitle;
    public final OyoTextView widgetTitle;
    public final OyoTextView savedCardTitle;
    public final View savedCardTop;

    public BookingPaymentWidgetBinding(Object bindingComponent, View root, int localFieldCount,
            Barrier barrier,
            Barrier savedCardBarrier,
            FlexboxLayout priceDetailsLayout,
            OyoEditText advancePayEdit,
            OyoEditText savedCardCvvEdit,
            FlowLayout savingInfoViews,
            OyoLinearLayout primaryCtaContainer,
            LinearLayout corporateContainer,
            ConstraintLayout otherPaymentContainer,
            ConstraintLayout advancePayContainer,
            ConstraintLayout alreadyPaidContainer,
            ConstraintLayout savedCardContainer,
            ConstraintLayout paymentStatusContainer,
            ConstraintLayout prepaidContainer,
            OyoConstraintLayout priceHeader,
            OyoConstraintLayout savingInfoContainer,
            OyoLinearLayout timerContainer,
            OyoProgressBar savingInfoProgress,
            Barrier prepaidBarrier,
            OyoProgressBar primaryCtaProgress,
            OyoProgressBar otherPaymentProgress,
            RecyclerView priceBreakupList,
            RecyclerView futurePaymentsList,
            SmartIconView otherPaymentIcon,
            SmartIconView savingInfoIcon,
            SmartIconView cardIcon,
            SmartIconView paymentStatusIcon,
            SmartIconView timerIcon,
            OyoTextView primaryCtaTitle,
            OyoTextView corporateSubtitle,
            OyoTextView corporateTitle,
            OyoTextView otherPaymentSubtitle,
            OyoTextView otherPaymentTitle,
            OyoTextView savingInfoCta,
            OyoTextView prepaidSubtitle,
            OyoTextView prepaidTitle,
            OyoTextView advancePayTitle,
            OyoTextView alreadyPaidBreakupLink,
            OyoTextView alreadyPaidTitle,
            SimpleIconView priceBreakupToggle,
            OyoTextView payablePrice,
            OyoTextView slasherPrice,
            OyoTextView taxesText,
            OyoTextView payablePriceTitle,
            OyoTextView cardError,
            OyoTextView cardNumber,
            OyoTextView paymentStatusTitle,
            OyoTextView timerTitle,
            OyoTextView widgetTitle,
            OyoTextView savedCardTitle,
            View savedCardTop) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.savedCardBarrier = savedCardBarrier;
        this.priceDetailsLayout = priceDetailsLayout;
        this.advancePayEdit = advancePayEdit;
        this.savedCardCvvEdit = savedCardCvvEdit;
        this.savingInfoViews = savingInfoViews;
        this.primaryCtaContainer = primaryCtaContainer;
        this.corporateContainer = corporateContainer;
        this.otherPaymentContainer = otherPaymentContainer;
        this.advancePayContainer = advancePayContainer;
        this.alreadyPaidContainer = alreadyPaidContainer;
        this.savedCardContainer = savedCardContainer;
        this.paymentStatusContainer = paymentStatusContainer;
        this.prepaidContainer = prepaidContainer;
        this.priceHeader = priceHeader;
        this.savingInfoContainer = savingInfoContainer;
        this.timerContainer = timerContainer;
        this.savingInfoProgress = savingInfoProgress;
        this.prepaidBarrier = prepaidBarrier;
        this.primaryCtaProgress = primaryCtaProgress;
        this.otherPaymentProgress = otherPaymentProgress;
        this.priceBreakupList = priceBreakupList;
        this.futurePaymentsList = futurePaymentsList;
        this.otherPaymentIcon = otherPaymentIcon;
        this.savingInfoIcon = savingInfoIcon;
        this.cardIcon = cardIcon;
        this.paymentStatusIcon = paymentStatusIcon;
        this.timerIcon = timerIcon;
        this.primaryCtaTitle = primaryCtaTitle;
        this.corporateSubtitle = corporateSubtitle;
        this.corporateTitle = corporateTitle;
        this.otherPaymentSubtitle = otherPaymentSubtitle;
        this.otherPaymentTitle = otherPaymentTitle;
        this.savingInfoCta = savingInfoCta;
        this.prepaidSubtitle = prepaidSubtitle;
        this.prepaidTitle = prepaidTitle;
        this.advancePayTitle = advancePayTitle;
        this.alreadyPaidBreakupLink = alreadyPaidBreakupLink;
        this.alreadyPaidTitle = alreadyPaidTitle;
        this.priceBreakupToggle = priceBreakupToggle;
        this.payablePrice = payablePrice;
        this.slasherPrice = slasherPrice;
        this.taxesText = taxesText;
        this.payablePriceTitle = payablePriceTitle;
        this.cardError = cardError;
        this.cardNumber = cardNumber;
        this.paymentStatusTitle = paymentStatusTitle;
        this.timerTitle = timerTitle;
        this.widgetTitle = widgetTitle;
        this.savedCardTitle = savedCardTitle;
        this.savedCardTop = savedCardTop;
    }

    /** Inflates view_bcp_payment_widget with no parent; the caller adds the root. */
    public static BookingPaymentWidgetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_bcp_payment_widget, null, false);
    }
}
