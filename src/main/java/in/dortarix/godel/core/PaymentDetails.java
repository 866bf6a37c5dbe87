/*
 * The details of one payment made through the payment browser: who pays, how much, with which
 * bank or card, and how the payment stands. The browser fills the card fields as the pages show them.
 */
package in.dortarix.godel.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PaymentDetails implements Parcelable {

    /** Not final: the tracker drops it when a payment session is torn down. */
    public static Parcelable.Creator<PaymentDetails> CREATOR = new Parcelable.Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel in) {
            return new PaymentDetails(in);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };

    @SerializedName("amount")
    private double amount;
    @SerializedName("bank")
    private String bank;
    @SerializedName("card_token")
    private String cardToken;
    @SerializedName("card_brand")
    private String cardBrand;
    @SerializedName("card_last_four_digits")
    private String lastFourDigitsOfCard;
    @SerializedName("customer_email")
    private String customerEmail;
    @SerializedName("customer_phone_number")
    private String customerPhoneNumber;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("display_note")
    private String displayNote;
    @SerializedName("merchant_id")
    private String merchantId;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("status")
    private String status;
    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("extra_params")
    private Map<String, String> extraParams = new HashMap<>();

    public PaymentDetails() {
    }

    protected PaymentDetails(Parcel in) {
        amount = in.readDouble();
        bank = in.readString();
        cardToken = in.readString();
        cardBrand = in.readString();
        lastFourDigitsOfCard = in.readString();
        customerEmail = in.readString();
        customerPhoneNumber = in.readString();
        clientId = in.readString();
        displayNote = in.readString();
        merchantId = in.readString();
        orderId = in.readString();
        remarks = in.readString();
        status = in.readString();
        transactionId = in.readString();
        Bundle extras = in.readBundle(getClass().getClassLoader());
        for (String key : extras.keySet()) {
            extraParams.put(key, extras.getString(key));
        }
    }

    public double getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getLastFourDigitsOfCard() {
        return lastFourDigitsOfCard;
    }

    public void setLastFourDigitsOfCard(String lastFourDigitsOfCard) {
        this.lastFourDigitsOfCard = lastFourDigitsOfCard;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDisplayNote() {
        return displayNote;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(amount);
        dest.writeString(bank);
        dest.writeString(cardToken);
        dest.writeString(cardBrand);
        dest.writeString(lastFourDigitsOfCard);
        dest.writeString(customerEmail);
        dest.writeString(customerPhoneNumber);
        dest.writeString(clientId);
        dest.writeString(displayNote);
        dest.writeString(merchantId);
        dest.writeString(orderId);
        dest.writeString(remarks);
        dest.writeString(status);
        dest.writeString(transactionId);
        Bundle extras = new Bundle();
        if (extraParams != null) {
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }
        }
        dest.writeBundle(extras);
    }
}
