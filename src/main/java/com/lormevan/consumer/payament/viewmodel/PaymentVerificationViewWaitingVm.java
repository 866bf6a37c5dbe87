/*
 * What the waiting verification screen shows while the user pays in another app: the amount and its
 * title, the payment app's logo, the instructions and screen title, how many times and how often to
 * check, and the payment being verified. Its priority 100001 picks the waiting screen.
 */
package com.lormevan.consumer.payament.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PriorityProvider;

public class PaymentVerificationViewWaitingVm extends PriorityProvider implements Parcelable {

    private String payableAmount;
    private String payableAmountTitle;
    private String imageUrl;
    private String instructions;
    private Integer retryIntervalSeconds;
    private int retryAttempts;
    private String screenTitle;
    private PaymentVerificationMetaData metaData;

    public PaymentVerificationViewWaitingVm(String payableAmount, String payableAmountTitle, String imageUrl,
                                            String instructions, Integer retryIntervalSeconds, int retryAttempts,
                                            String screenTitle, PaymentVerificationMetaData metaData) {
        this.payableAmount = payableAmount;
        this.payableAmountTitle = payableAmountTitle;
        this.imageUrl = imageUrl;
        this.instructions = instructions;
        this.retryIntervalSeconds = retryIntervalSeconds;
        this.retryAttempts = retryAttempts;
        this.screenTitle = screenTitle;
        this.metaData = metaData;
    }

    protected PaymentVerificationViewWaitingVm(Parcel in) {
        payableAmount = in.readString();
        payableAmountTitle = in.readString();
        imageUrl = in.readString();
        instructions = in.readString();
        retryIntervalSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
        retryAttempts = in.readInt();
        screenTitle = in.readString();
        metaData = in.readParcelable(PaymentVerificationMetaData.class.getClassLoader());
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getPayableAmountTitle() {
        return payableAmountTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInstructions() {
        return instructions;
    }

    public Integer getRetryIntervalSeconds() {
        return retryIntervalSeconds;
    }

    public int getRetryAttempts() {
        return retryAttempts;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public PaymentVerificationMetaData getMetaData() {
        return metaData;
    }

    @Override
    public Integer getPriority() {
        return 100001;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payableAmount);
        dest.writeString(payableAmountTitle);
        dest.writeString(imageUrl);
        dest.writeString(instructions);
        dest.writeValue(retryIntervalSeconds);
        dest.writeInt(retryAttempts);
        dest.writeString(screenTitle);
        dest.writeParcelable(metaData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentVerificationViewWaitingVm> CREATOR = new Creator<PaymentVerificationViewWaitingVm>() {
        @Override
        public PaymentVerificationViewWaitingVm createFromParcel(Parcel source) {
            return new PaymentVerificationViewWaitingVm(source);
        }

        @Override
        public PaymentVerificationViewWaitingVm[] newArray(int size) {
            return new PaymentVerificationViewWaitingVm[size];
        }
    };
}
