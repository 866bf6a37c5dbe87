package unnamed;

import com.google.gson.JsonObject;
import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.api.model.PaymentOfferTnc;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.model.NetBankingData;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.v2.models.ConsentData;
import com.lormevan.consumer.payament.v2.models.EmiInstallment;
import com.lormevan.consumer.payament.v2.models.StoredCardConfigData;

/**
 * What the payment page's option views report to the payment presenter.
 */
public interface OptionSelectionListener extends WalletOptionListener {
    void onViewAllOptions();

    void onEmiOptionClicked(int emiMonths);

    void onOptionClicked(String status);

    void onShowMessage(String status, String message);

    void onOfferTncClicked(PaymentOfferTnc data);

    void onRemoveCoupon();

    void onApplyCoupon(String code);

    void onCouponsClicked();

    void onConsentClicked(ConsentData consent, CTA cta);

    void onStoredCardPay(StoredCardConfigData storedCard, String cvv, Boolean useDortarix,
                         PayLaterPaymentInfo payLaterInfo, ViewLifecycle callback,
                         EmiInstallment emiInstallment, JsonObject additionalData);

    void onAddCardPay(String cardType, JsonObject cardInfo, PayLaterPaymentInfo payLaterInfo,
                      ViewLifecycle callback, JsonObject additionalData);

    void onEmiTncClicked();

    void onBankSelected(String bankCode, Bank selectedBank, Boolean useDortarix, ViewLifecycle callback);

    void onInfoClicked(String status);

    void onShowAllBanks(NetBankingData netBankingData, BankSelectionListener listener);

    void onCardDeleted(boolean success, String cardId);

    void onCouponCodeEntered(String message);

    void onOfferClicked(OfferData offerData, PageSelectionListener listener);

    void onBookingDetailsClicked();

    void onDeleteCardRequested(SimpleIconTextDialog.DialogActionListener listener);

    void onOptionViewed(String screenTag);

    /** A tap on a new card's CVV help; the card's own view model shows the help. */
    default void showCvvInfo() {
    }

    /** A wallet option showing its link prompt is reported as that option viewed. */
    @Override
    default void onLinkWalletShown(String modeName) {
        onOptionViewed(modeName);
    }
}
