/*
 * The payment gateway's answer to an order: where and how to pay (gateway URL, method, mode, browser,
 * form data), the ids of the transaction at each gateway, the amounts, and the texts and actions to show
 * when the payment fails. Parcelable, so writeToParcel and the Parcel constructor keep one field order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.cn_pay.model.WeChatPayMeta;

public class PaymentResponseModel extends BaseModel implements Parcelable {

    @SerializedName("status")
    public String status;
    @SerializedName("payment_txn_id")
    public String paymentTxnId;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("amount")
    public double amount;
    @SerializedName("currency")
    public String currency;
    @SerializedName("gateway_url")
    public String gatewayUrl;
    @SerializedName("merchant_url")
    public String merchantUrl;
    @SerializedName("payment_complete_url")
    public String paymentCompleteUrl;
    @SerializedName("payment_fail_url")
    public String paymentFailUrl;
    @SerializedName("data")
    public JsonElement data;
    @SerializedName("order_data")
    public JsonObject orderData;
    @SerializedName("txn_meta_data")
    public JsonElement txnMetaData;
    @SerializedName("method")
    public String method;
    @SerializedName("mode")
    public String mode;
    @SerializedName("gateway")
    public String gateWay;
    @SerializedName("web_browser")
    public String webBrowser;
    @SerializedName("callback_txn_id")
    public String callbackTxnId;
    @SerializedName("paytm_merchant_id")
    public String paytmMerchantId;
    @SerializedName("paytm_order_id")
    public String paytmOrderId;
    @SerializedName("paytm_txn_token")
    public String paytmTxnToken;
    @SerializedName("razorpay_order_id")
    public String razorPayOrderId;
    @SerializedName("amazonpay_pay_url")
    public String amazonpayPayURL;
    @SerializedName("alipay_sdk_meta_data")
    public String aliPaySdkMetaData;
    @SerializedName("wechat_pay_meta")
    public WeChatPayMeta weChatPayMeta;
    @SerializedName("payment_verification")
    public PaymentVerificationModel paymentVerificationModel;
    @SerializedName("card_encryption_details")
    public PaymentCardEncryptionDetails cardEncryptionDetails;
    @SerializedName("oyo_pg_redirect_links")
    public PaymentLinks oyoPgRedirectLinks;
    @SerializedName("payment_failure_message")
    public String paymentFailureMessage;
    @SerializedName("payment_failure_code")
    public String paymentFailureCode;
    @SerializedName("selected_mode_message")
    public String selectedModeMessage;
    @SerializedName("primary_failure_cta")
    public CTA primaryFailureCta;
    @SerializedName("secondary_failure_cta")
    public CTA secondaryFailureCta;
    @SerializedName("prepaid_payment_type")
    public String prepaidPaymentType;

    /** Set on the client from the order, not read from JSON. */
    public boolean isOfflinePaymentMode;

    public PaymentResponseModel() {
    }

    protected PaymentResponseModel(Parcel in) {
        status = in.readString();
        paymentTxnId = in.readString();
        orderId = in.readString();
        amount = in.readDouble();
        currency = in.readString();
        gatewayUrl = in.readString();
        merchantUrl = in.readString();
        paymentCompleteUrl = in.readString();
        paymentFailUrl = in.readString();
        data = readJson(in);
        JsonElement order = readJson(in);
        orderData = order != null && order.isJsonObject() ? order.getAsJsonObject() : null;
        txnMetaData = readJson(in);
        method = in.readString();
        mode = in.readString();
        gateWay = in.readString();
        webBrowser = in.readString();
        callbackTxnId = in.readString();
        paytmMerchantId = in.readString();
        paytmOrderId = in.readString();
        paytmTxnToken = in.readString();
        razorPayOrderId = in.readString();
        amazonpayPayURL = in.readString();
        aliPaySdkMetaData = in.readString();
        weChatPayMeta = in.readParcelable(WeChatPayMeta.class.getClassLoader());
        paymentVerificationModel = in.readParcelable(PaymentVerificationModel.class.getClassLoader());
        cardEncryptionDetails = in.readParcelable(PaymentCardEncryptionDetails.class.getClassLoader());
        String completeUrl = in.readString();
        oyoPgRedirectLinks = completeUrl != null ? new PaymentLinks(completeUrl) : null;
        paymentFailureMessage = in.readString();
        paymentFailureCode = in.readString();
        selectedModeMessage = in.readString();
        primaryFailureCta = in.readParcelable(CTA.class.getClassLoader());
        secondaryFailureCta = in.readParcelable(CTA.class.getClassLoader());
        prepaidPaymentType = in.readString();
        isOfflinePaymentMode = in.readByte() != 0;
    }

    private static JsonElement readJson(Parcel in) {
        String json = in.readString();
        return json == null ? null : JsonParser.parseString(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(paymentTxnId);
        dest.writeString(orderId);
        dest.writeDouble(amount);
        dest.writeString(currency);
        dest.writeString(gatewayUrl);
        dest.writeString(merchantUrl);
        dest.writeString(paymentCompleteUrl);
        dest.writeString(paymentFailUrl);
        dest.writeString(data == null ? null : data.toString());
        dest.writeString(orderData == null ? null : orderData.toString());
        dest.writeString(txnMetaData == null ? null : txnMetaData.toString());
        dest.writeString(method);
        dest.writeString(mode);
        dest.writeString(gateWay);
        dest.writeString(webBrowser);
        dest.writeString(callbackTxnId);
        dest.writeString(paytmMerchantId);
        dest.writeString(paytmOrderId);
        dest.writeString(paytmTxnToken);
        dest.writeString(razorPayOrderId);
        dest.writeString(amazonpayPayURL);
        dest.writeString(aliPaySdkMetaData);
        dest.writeParcelable(weChatPayMeta, flags);
        dest.writeParcelable(paymentVerificationModel, flags);
        dest.writeParcelable(cardEncryptionDetails, flags);
        dest.writeString(oyoPgRedirectLinks == null ? null : oyoPgRedirectLinks.getCompleteUrl());
        dest.writeString(paymentFailureMessage);
        dest.writeString(paymentFailureCode);
        dest.writeString(selectedModeMessage);
        dest.writeParcelable(primaryFailureCta, flags);
        dest.writeParcelable(secondaryFailureCta, flags);
        dest.writeString(prepaidPaymentType);
        dest.writeByte((byte) (isOfflinePaymentMode ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentResponseModel> CREATOR = new Creator<PaymentResponseModel>() {
        @Override
        public PaymentResponseModel createFromParcel(Parcel source) {
            return new PaymentResponseModel(source);
        }

        @Override
        public PaymentResponseModel[] newArray(int size) {
            return new PaymentResponseModel[size];
        }
    };
}
