package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.v2.models.ConsentData;
import com.lormevan.consumer.payament.v2.models.EmiInstallment;
import com.lormevan.consumer.payament.v2.models.PayLaterOptionInfo;
import com.lormevan.consumer.payament.v2.models.StoredCardItemConfig;

/**
 * What a saved-card row asks of its presenter: the card, EMI and pay-later choices, and the pay,
 * delete, save and consent actions.
 */
public interface CardPresenter {
    void updatePayLaterOptionInfo(PayLaterOptionInfo payLaterOptionInfo);

    void updateEmiInstallment(EmiInstallment emiInstallment);

    void onSaveCardCheckChanged(boolean saveCardEnabled);

    void onDeleteCardClick();

    void onPayBtnClick(String cvv);

    void onConsentCtaClick(ConsentData consentData, CTA cta);

    void setStoredCardConfig(StoredCardItemConfig config);
}
