/*
 * Carries the state of an OTP verification step (user objects, timings, detection flags, consent
 * questions and payment data) so it can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types, and CREATOR is the entry point used to rebuild an instance. trueProfile is not
 * written, so a rebuilt config has it null.
 */
package com.lormevan.consumer.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.GdprQuestion;
import com.lormevan.consumer.core.api.model.User;
import com.truecaller.android.sdk.TrueProfile;

import java.util.ArrayList;

public class OTPVerificationConfig implements Parcelable {

    public boolean isNewUser;
    public double amount;
    public TrueProfile trueProfile;
    public int otpTimeout;
    public User user;
    public UserAnalyticsData userAnalyticsData;
    public long phoneNumberSubmitTime;
    public long lastLoginApiTime;

    public boolean isPhoneNumberChanged = false;
    public boolean isVerifiedViaTrueCaller;
    public boolean isOtpAutomaticallyDetected;
    public boolean isReferralCodeAutoDetected;
    public boolean shouldShowTryOtherOption;
    public String tryOtherOptionGaCategory;

    // Parcelled as 0 for null, 1 for true and 2 for false
    public Boolean isApiCalledToGenerateOtp;

    public ArrayList<GdprQuestion> consentQuestions;

    public User userAuthObj;

    /**
     * -1 is the value until one is set. Unparcelling overwrites this default and that of
     * isPhoneNumberChanged with the parcelled values.
     */
    public long userPaymentMethodId = -1;

    public OTPVerificationConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false; reading treats any
        // non-zero byte as true.
        dest.writeByte(this.isNewUser ? (byte) 1 : (byte) 0);
        dest.writeLong(this.phoneNumberSubmitTime);
        dest.writeByte(this.isPhoneNumberChanged ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.userAuthObj, flags);
        dest.writeInt(this.otpTimeout);
        dest.writeByte(this.isVerifiedViaTrueCaller ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.isOtpAutomaticallyDetected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReferralCodeAutoDetected ? (byte) 1 : (byte) 0);
        // Written as a typed list, so it must be read back with createTypedArrayList and
        // GdprQuestion.CREATOR; a null list is read back as null.
        dest.writeTypedList(this.consentQuestions);
        dest.writeLong(this.userPaymentMethodId);
        dest.writeParcelable(this.userAnalyticsData, flags);
        dest.writeByte(this.shouldShowTryOtherOption ? (byte) 1 : (byte) 0);
        dest.writeString(this.tryOtherOptionGaCategory);
        // Null is tested first so the Boolean is never unboxed while null.
        dest.writeByte((byte) (this.isApiCalledToGenerateOtp == null ? 0 : this.isApiCalledToGenerateOtp ? 1 : 2));
        dest.writeLong(this.lastLoginApiTime);
        dest.writeDouble(this.amount);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both methods, or every later value is read misaligned.
     */
    public OTPVerificationConfig(Parcel in) {
        this.isNewUser = in.readByte() != 0;
        this.phoneNumberSubmitTime = in.readLong();
        this.isPhoneNumberChanged = in.readByte() != 0;
        // User's class loader is passed so the nested User objects can be unparcelled.
        this.userAuthObj = in.readParcelable(User.class.getClassLoader());
        this.otpTimeout = in.readInt();
        this.isVerifiedViaTrueCaller = in.readByte() != 0;
        this.user = in.readParcelable(User.class.getClassLoader());
        this.isOtpAutomaticallyDetected = in.readByte() != 0;
        this.isReferralCodeAutoDetected = in.readByte() != 0;
        this.consentQuestions = in.createTypedArrayList(GdprQuestion.CREATOR);
        this.userPaymentMethodId = in.readLong();
        this.userAnalyticsData = in.readParcelable(UserAnalyticsData.class.getClassLoader());
        this.shouldShowTryOtherOption = in.readByte() != 0;
        this.tryOtherOptionGaCategory = in.readString();
        byte apiCalledToOtpGenerated = in.readByte();
        // Byte 0 restores null and byte 1 restores true; 2, or any other value, restores false.
        this.isApiCalledToGenerateOtp = apiCalledToOtpGenerated == 0 ? null : apiCalledToOtpGenerated == 1;
        this.lastLoginApiTime = in.readLong();
        this.amount = in.readDouble();
    }

    /**
     * Used when an Intent or Bundle rebuilds instances; it delegates to the Parcel constructor.
     */
    public static final Creator<OTPVerificationConfig> CREATOR = new Creator<OTPVerificationConfig>() {
        @Override
        public OTPVerificationConfig createFromParcel(Parcel source) {
            return new OTPVerificationConfig(source);
        }

        @Override
        public OTPVerificationConfig[] newArray(int size) {
            return new OTPVerificationConfig[size];
        }
    };
}
