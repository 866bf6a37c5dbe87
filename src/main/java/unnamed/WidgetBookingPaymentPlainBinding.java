package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * View binding of widget_booking_payment_plain, the plain (card-less) booking payment widget: its title, payment
 * status and timer, corporate info, prepaid amount, future payments, already paid, pricing details and breakup,
 * advance pay, saved card, the book button, other payment methods and the offers row.
 */
public final class WidgetBookingPaymentPlainBinding {
    public final LinearLayout root;
    public final OyoTextView widgetTitle;
    public final LinearLayout paymentStatusLayout;
    public final SmartIconView paymentStatusIcon;
    public final OyoTextView paymentStatusTitle;
    public final OyoLinearLayout timerLayout;
    public final SmartIconView timerIcon;
    public final OyoTextView timerTitle;
    public final LinearLayout corporateInfoLayout;
    public final OyoTextView corporateTitle;
    public final OyoTextView corporateManagerText;
    public final LinearLayout prepaidAmountLayout;
    public final OyoTextView prepaidAmountTitle;
    public final OyoTextView prepaidAmountSubtitle;
    public final RecyclerView futurePaymentList;
    public final LinearLayout alreadyPaidLayout;
    public final OyoTextView alreadyPaidTitle;
    public final OyoTextView alreadyPaidSubtitle;
    public final OyoLinearLayout pricingDetailsLayout;
    public final OyoTextView payablePriceTitle;
    public final OyoTextView slasherPrice;
    public final OyoTextView payablePrice;
    public final SimpleIconView breakupToggleIcon;
    public final OyoTextView taxesText;
    public final RecyclerView priceBreakupList;
    public final LinearLayout advancePayLayout;
    public final OyoTextView advancePayTitle;
    public final OyoEditText etBcpPricingAdvancePay;
    public final LinearLayout savedCardLayout;
    public final OyoTextView savedCardTitle;
    public final SmartIconView savedCardIcon;
    public final OyoTextView savedCardNumber;
    public final OyoEditText etBcpPricingSavedCardCvv;
    public final OyoTextView savedCardError;
    public final OyoLinearLayout bookButton;
    public final OyoTextView bookButtonText;
    public final OyoProgressBar progressBcpBookBtn;
    public final LinearLayout otherPaymentButton;
    public final OyoTextView otherPaymentTitle;
    public final OyoTextView otherPaymentSubtitle;
    public final SmartIconView otherPaymentIcon;
    public final OyoProgressBar progressBcpPaymentMethods;
    public final LinearLayout savingInfoLayout;
    public final SmartIconView savingInfoIcon;
    public final LinearLayout savingInfoContainer;
    public final OyoTextView viewOffersCta;
    public final OyoProgressBar progressOffers;

    private WidgetBookingPaymentPlainBinding(LinearLayout root) {
        this.root = root;
        this.widgetTitle = root.findViewById(R.id.widget_title);
        this.paymentStatusLayout = root.findViewById(R.id.payment_status_layout);
        this.paymentStatusIcon = root.findViewById(R.id.payment_status_icon);
        this.paymentStatusTitle = root.findViewById(R.id.payment_status_title);
        this.timerLayout = root.findViewById(R.id.timer_layout);
        this.timerIcon = root.findViewById(R.id.timer_icon);
        this.timerTitle = root.findViewById(R.id.timer_title);
        this.corporateInfoLayout = root.findViewById(R.id.corporate_info_layout);
        this.corporateTitle = root.findViewById(R.id.corporate_title);
        this.corporateManagerText = root.findViewById(R.id.corporate_manager_text);
        this.prepaidAmountLayout = root.findViewById(R.id.prepaid_amount_layout);
        this.prepaidAmountTitle = root.findViewById(R.id.prepaid_amount_title);
        this.prepaidAmountSubtitle = root.findViewById(R.id.prepaid_amount_subtitle);
        this.futurePaymentList = root.findViewById(R.id.future_payment_list);
        this.alreadyPaidLayout = root.findViewById(R.id.already_paid_layout);
        this.alreadyPaidTitle = root.findViewById(R.id.already_paid_title);
        this.alreadyPaidSubtitle = root.findViewById(R.id.already_paid_subtitle);
        this.pricingDetailsLayout = root.findViewById(R.id.pricing_details_layout);
        this.payablePriceTitle = root.findViewById(R.id.payable_price_title);
        this.slasherPrice = root.findViewById(R.id.slasher_price);
        this.payablePrice = root.findViewById(R.id.payable_price);
        this.breakupToggleIcon = root.findViewById(R.id.breakup_toggle_icon);
        this.taxesText = root.findViewById(R.id.taxes_text);
        this.priceBreakupList = root.findViewById(R.id.price_breakup_list);
        this.advancePayLayout = root.findViewById(R.id.advance_pay_layout);
        this.advancePayTitle = root.findViewById(R.id.advance_pay_title);
        this.etBcpPricingAdvancePay = root.findViewById(R.id.et_bcp_pricing_advance_pay);
        this.savedCardLayout = root.findViewById(R.id.saved_card_layout);
        this.savedCardTitle = root.findViewById(R.id.saved_card_title);
        this.savedCardIcon = root.findViewById(R.id.saved_card_icon);
        this.savedCardNumber = root.findViewById(R.id.saved_card_number);
        this.etBcpPricingSavedCardCvv = root.findViewById(R.id.et_bcp_pricing_saved_card_cvv);
        this.savedCardError = root.findViewById(R.id.saved_card_error);
        this.bookButton = root.findViewById(R.id.book_button);
        this.bookButtonText = root.findViewById(R.id.book_button_text);
        this.progressBcpBookBtn = root.findViewById(R.id.progress_bcp_book_btn);
        this.otherPaymentButton = root.findViewById(R.id.other_payment_button);
        this.otherPaymentTitle = root.findViewById(R.id.other_payment_title);
        this.otherPaymentSubtitle = root.findViewById(R.id.other_payment_subtitle);
        this.otherPaymentIcon = root.findViewById(R.id.other_payment_icon);
        this.progressBcpPaymentMethods = root.findViewById(R.id.progress_bcp_payment_methods);
        this.savingInfoLayout = root.findViewById(R.id.saving_info_layout);
        this.savingInfoIcon = root.findViewById(R.id.saving_info_icon);
        this.savingInfoContainer = root.findViewById(R.id.saving_info_container);
        this.viewOffersCta = root.findViewById(R.id.view_offers_cta);
        this.progressOffers = root.findViewById(R.id.progress_offers);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static WidgetBookingPaymentPlainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetBookingPaymentPlainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.widget_booking_payment_plain, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WidgetBookingPaymentPlainBinding bind(View view) {
        return new WidgetBookingPaymentPlainBinding((LinearLayout) view);
    }
}
