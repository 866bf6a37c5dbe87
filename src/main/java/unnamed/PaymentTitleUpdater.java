package unnamed;

import com.lormevan.consumer.payament.model.StoredCard;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;
import com.lormevan.consumer.payament.v2.models.StoredCardItemConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * One pass over a copy of the payment page after a saved card was deleted: the card's row is taken
 * out of every option list of the page.
 */
public final class PaymentTitleUpdater {

    private final PaymentPageResponse response;

    public PaymentTitleUpdater(PaymentPageResponse response) {
        this.response = response;
    }

    public PaymentPageResponse getResponse() {
        return response;
    }

    /** Removes the saved card with this token; the context is not needed for it. */
    public void removeCard(String cardToken, Object context) {
        if (response == null || response.getData() == null || response.getData().getWidgetList() == null) {
            return;
        }
        for (PaymentPageItemConfig widget : response.getData().getWidgetList()) {
            if (!(widget instanceof PaymentOptionsContainerConfig)) {
                continue;
            }
            PaymentOptionsContainerConfig container = (PaymentOptionsContainerConfig) widget;
            if (container.getItemList() == null) {
                continue;
            }
            List<PaymentOptionItemConfig> kept = new ArrayList<>();
            for (PaymentOptionItemConfig item : container.getItemList()) {
                if (!isCard(item, cardToken)) {
                    kept.add(item);
                }
            }
            container.setItemList(kept);
        }
    }

    private static boolean isCard(PaymentOptionItemConfig item, String cardToken) {
        if (!(item instanceof StoredCardItemConfig) || ((StoredCardItemConfig) item).getData() == null) {
            return false;
        }
        StoredCard card = ((StoredCardItemConfig) item).getData().getCardDetails();
        return card != null && cardToken.equals(card.cardToken);
    }
}
