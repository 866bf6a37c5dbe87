/*
 * Holds the text, image URL and remaining time shown while a payment is being verified, and
 * carries them between Android components as a Parcelable. writeToParcel writes six strings and
 * then one long. ParcelCreator.createFromParcel reads them back in the same order through the
 * constructor, so any change to field order or type must be made in both places. equals, hashCode
 * and toString cover all seven fields, which gives these otherwise immutable instances value
 * semantics.
 */
package com.lormevan.consumer.payament.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentVerificationWaitingVm implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when unparcelling, and ParcelCreator
     * rebuilds an instance from the stream.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    public final String screenTitle;
    public final String paymentMethod;
    public final String paymentTitle;
    public final String paymentAmount;
    public final String brandImageUrl;
    public final String paymentInstructions;
    /**
     * A plain long with no unit fixed here; it takes part in equality, so two models that differ
     * only in this value are not equal.
     */
    public final long remainingTime;

    /**
     * Only screenTitle, paymentTitle and paymentAmount are passed to Intrinsics.b before assignment; the
     * other three strings are stored as given and may be null.
     */
    public PaymentVerificationWaitingVm(String screenTitle, String paymentMethod, String paymentTitle, String paymentAmount, String brandImageUrl, String paymentInstructions, long remainingTime) {
        Intrinsics.checkParameterIsNotNull(screenTitle, "screenTitle");
        Intrinsics.checkParameterIsNotNull(paymentTitle, "paymentTitle");
        Intrinsics.checkParameterIsNotNull(paymentAmount, "paymentAmount");
        this.screenTitle = screenTitle;
        this.paymentMethod = paymentMethod;
        this.paymentTitle = paymentTitle;
        this.paymentAmount = paymentAmount;
        this.brandImageUrl = brandImageUrl;
        this.paymentInstructions = paymentInstructions;
        this.remainingTime = remainingTime;
    }

    public final String getScreenTitle() {
        return this.screenTitle;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final String getPaymentTitle() {
        return this.paymentTitle;
    }

    public final String getPaymentAmount() {
        return this.paymentAmount;
    }

    public final String getBrandImageUrl() {
        return this.brandImageUrl;
    }

    public final String getPaymentInstructions() {
        return this.paymentInstructions;
    }

    public final long getRemainingTime() {
        return this.remainingTime;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. This order is the wire format: screenTitle, paymentMethod,
     * paymentTitle, paymentAmount, brandImageUrl, paymentInstructions, then remainingTime.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.screenTitle);
        parcel.writeString(this.paymentMethod);
        parcel.writeString(this.paymentTitle);
        parcel.writeString(this.paymentAmount);
        parcel.writeString(this.brandImageUrl);
        parcel.writeString(this.paymentInstructions);
        parcel.writeLong(this.remainingTime);
    }

    /**
     * Compares the fields pairwise with Intrinsics.a in declaration order and stops at the first
     * mismatch; remainingTime is compared with ==.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentVerificationWaitingVm) {
                PaymentVerificationWaitingVm paymentVerificationWaitingVm = (PaymentVerificationWaitingVm) obj;
                if (Intrinsics.areEqual((Object) this.screenTitle, (Object) paymentVerificationWaitingVm.screenTitle) && Intrinsics.areEqual((Object) this.paymentMethod, (Object) paymentVerificationWaitingVm.paymentMethod) && Intrinsics.areEqual((Object) this.paymentTitle, (Object) paymentVerificationWaitingVm.paymentTitle) && Intrinsics.areEqual((Object) this.paymentAmount, (Object) paymentVerificationWaitingVm.paymentAmount) && Intrinsics.areEqual((Object) this.brandImageUrl, (Object) paymentVerificationWaitingVm.brandImageUrl) && Intrinsics.areEqual((Object) this.paymentInstructions, (Object) paymentVerificationWaitingVm.paymentInstructions) && this.remainingTime == paymentVerificationWaitingVm.remainingTime) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses a 31-multiplier fold: each string adds its hash, or 0 when null, and the running total
     * is multiplied by 31 before the next field. For example, with all strings null and
     * remainingTime 5, every step stays 0 and the result is Long.hashCode(5) = 5. Int overflow
     * wraps silently.
     */
    public final int hashCode() {
        String title = this.screenTitle;
        int i = 0;
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String value = this.paymentMethod;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.paymentTitle;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.paymentAmount;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.brandImageUrl;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.paymentInstructions;
        // i was initialised to 0, so a null paymentInstructions contributes nothing to the hash.
        if (value != null) {
            i = value.hashCode();
        }
        return ((hashCode + i) * 31) + Long.hashCode(this.remainingTime);
    }

    public String toString() {
        return "PaymentVerificationWaitingVm(screenTitle=" + this.screenTitle + ", paymentMethod=" + this.paymentMethod + ", paymentTitle=" + this.paymentTitle + ", paymentAmount=" + this.paymentAmount + ", brandImageUrl=" + this.brandImageUrl + ", paymentInstructions=" + this.paymentInstructions + ", remainingTime=" + this.remainingTime + ")";
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Java evaluates constructor
     * arguments left to right, which keeps each readString matched to its field.
     */
    public static final class ParcelCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            return new PaymentVerificationWaitingVm(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        /**
         * Returns a typed array of the requested size for framework code that holds several
         * parceled instances.
         */
        public final Object[] newArray(int size) {
            return new PaymentVerificationWaitingVm[size];
        }
    }

    // Names the callers use for the methods above.
    public final String getToolbarTitle() { return getScreenTitle(); }

    public final String getTimerLabel() { return getPaymentAmount(); }

    public final String getTitle() { return getPaymentTitle(); }

    public final String getLogoUrl() { return getBrandImageUrl(); }

    public final String getMessage() { return getPaymentInstructions(); }

    public final String getPaymentMode() { return getPaymentMethod(); }

    public final long getTimerDuration() { return getRemainingTime(); }
}
