/*
 * Helpers for paying with a saved card. They check a CVV's length against the lengths known for
 * the card's ISIN and map a card type to a payment type code. They also build the JSON card
 * parameters and a PaymentsMetadata from a StoredCard. The methods share no state and do not
 * depend on one another.
 */
package com.lormevan.consumer.payament.presenter;

import android.text.TextUtils;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.payament.model.PaymentsMetadata;
import com.lormevan.consumer.payament.model.StoredCard;
import com.lormevan.consumer.payament.v2.models.EmiInstallment;

import unnamed.AppUtils2;
import unnamed.IsinLookup;
import com.google.gson.JsonObject;
import unnamed.LifecycleAwareCallbacks;

public class StoredCardPresenter extends BasePresenter implements LifecycleAwareCallbacks {

	public boolean isValidCardLength(StoredCard card, String cvv) {
		// An empty CVV length list for the ISIN accepts any length; a null CVV counts as length 0.
		int[] validLengths = IsinLookup.getInstance().getCvvLengths(card.cardIsin);
		if (AppUtils2.isEmptyIntArray(validLengths)) {
			return true;
		}
		int cardLength = cvv != null ? cvv.length() : 0;
		// With valid lengths {3}, a three-character CVV passes and a null CVV, counted as length
		// 0, fails.
		for (int length : validLengths) {
			if (cardLength == length) {
				return true;
			}
		}

		return false;
	}

	public String toPaymentType(String cardType) {
		// Only CREDIT, in any letter case, maps to CC; anything else, null included, maps to DC.
		return "CREDIT".equalsIgnoreCase(cardType) ? "CC" : "DC";
	}

	public JsonObject buildCardParams(String cvv, StoredCard card, Boolean saveToLocker, EmiInstallment emiInstallment) {

		JsonObject cardParams = new JsonObject();
		// An empty or null CVV is sent as the fixed value "111". A null saveToLocker is added as a
		// JSON null by Gson.
		cardParams.addProperty("card_security_code", TextUtils.isEmpty(cvv) ? "111" : cvv);
		cardParams.addProperty("card_token", card.cardToken);
		cardParams.addProperty("stored_card", Boolean.TRUE);
		cardParams.addProperty("save_to_locker", saveToLocker);

		// entity_type and the two EMI fields are added only when present, so the object holds four
		// to seven properties.
		if (card.entityType != null) {
			cardParams.addProperty("entity_type", card.entityType);
		}
		if (emiInstallment != null) {
			cardParams.addProperty("emi_installments", emiInstallment.getInstallments());
			cardParams.addProperty("emi_installment_roi", emiInstallment.getRoi());
		}

		return cardParams;
	}

	public PaymentsMetadata buildMetadata(StoredCard card) {
		PaymentsMetadata metadata = new PaymentsMetadata();
		// Only the three card identifiers are copied; other metadata fields keep their defaults.
		metadata.cardFingerprint = card.cardFingerprint;
		metadata.cardReference = card.cardReference;
		metadata.cardIssuer = card.cardIssuer;
		return metadata;
	}
}
