/*
 * What the loading verification screen needs: how many times to retry the check, how many status
 * polls to make and how far apart, and the payment being verified. Its priority 100002 picks the
 * loading screen.
 */
package com.lormevan.consumer.payament.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PriorityProvider;

public class PaymentVerificationViewLoadingVm extends PriorityProvider implements Parcelable {

    private Integer retryAttempts;
    private PaymentVerificationMetaData metaData;
    private Integer pollCount;
    private Integer pollIntervalSeconds;

    public PaymentVerificationViewLoadingVm(int retryAttempts, PaymentVerificationMetaData metaData, int pollCount,
                                            int pollIntervalSeconds) {
        this.retryAttempts = retryAttempts;
        this.metaData = metaData;
        this.pollCount = pollCount;
        this.pollIntervalSeconds = pollIntervalSeconds;
    }

    protected PaymentVerificationViewLoadingVm(Parcel in) {
        retryAttempts = (Integer) in.readValue(Integer.class.getClassLoader());
        metaData = in.readParcelable(PaymentVerificationMetaData.class.getClassLoader());
        pollCount = (Integer) in.readValue(Integer.class.getClassLoader());
        pollIntervalSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getRetryAttempts() {
        return retryAttempts;
    }

    public PaymentVerificationMetaData getMetaData() {
        return metaData;
    }

    public Integer getPollCount() {
        return pollCount;
    }

    public Integer getPollIntervalSeconds() {
        return pollIntervalSeconds;
    }

    @Override
    public Integer getPriority() {
        return 100002;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(retryAttempts);
        dest.writeParcelable(metaData, flags);
        dest.writeValue(pollCount);
        dest.writeValue(pollIntervalSeconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentVerificationViewLoadingVm> CREATOR = new Creator<PaymentVerificationViewLoadingVm>() {
        @Override
        public PaymentVerificationViewLoadingVm createFromParcel(Parcel source) {
            return new PaymentVerificationViewLoadingVm(source);
        }

        @Override
        public PaymentVerificationViewLoadingVm[] newArray(int size) {
            return new PaymentVerificationViewLoadingVm[size];
        }
    };
}
