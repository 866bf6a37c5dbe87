/*
 * Holds the outcome of a returning activity (result code, error code, booking, payment method,
 * message, request code, intent data, a finish flag and a type tag) as a parcelable value.
 * Companion.getPaymentResultModel builds one from a result Bundle and tags it 10001, the PAYMENTS
 * value. writeToParcel and CREATOR must handle the fields in the same order. Each nullable Integer
 * or Boolean goes into the parcel as a 0/1 presence flag, followed by its value only when present.
 */
package com.lormevan.consumer.hotel_v2.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Booking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.StringUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HotelActivityResultModel implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Creator<HotelActivityResultModel> CREATOR;
    /**
     * Meant to hold an ActivityResultModelType value (PAYMENTS 10001 or AUTH 10002); the
     * constructors store any int without checking it.
     */
    private final int activityResultType;
    private final Booking booking;
    private final Intent data;
    /**
     * errorCode and resultCode are the only mutable fields, changed through their setters after
     * construction; every other field is fixed.
     */
    private Integer errorCode;
    private final String errorMessage;
    private final Boolean finishActivity;
    private final String paymentMethod;
    private final Integer requestCode;
    private Integer resultCode;

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityResultModelType {
        /**
         * The nested Companion singleton repeats the same two constants, so both
         * ActivityResultModelType.AUTH and COMPANION.AUTH resolve to 10002.
         */
        public static final Companion COMPANION = ActivityResultModelType.Companion.$$INSTANCE;
        public static final int AUTH = 10002;
        public static final int PAYMENTS = 10001;

        public static final class Companion {
            public static final int AUTH = 10002;
            public static final int PAYMENTS = 10001;
            public static final Companion $$INSTANCE = new Companion();

            private Companion() {
            }
        }
    }

    public HotelActivityResultModel(Integer resultCode, Integer errorCode, Booking booking, String paymentMethod, String errorMessage, Integer requestCode, Intent data, Boolean finishActivity, @ActivityResultModelType int activityResultType) {
        this.resultCode = resultCode;
        this.errorCode = errorCode;
        this.booking = booking;
        this.paymentMethod = paymentMethod;
        this.errorMessage = errorMessage;
        this.requestCode = requestCode;
        this.data = data;
        this.finishActivity = finishActivity;
        this.activityResultType = activityResultType;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public HotelActivityResultModel(Integer resultCode, Integer errorCode, Booking booking, String paymentMethod, String errorMessage, Integer requestCode, Intent data, Boolean finishActivity, int activityResultType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit maps to one argument in order: 1 resultCode, 2 errorCode, 4 booking, 8
        // paymentMethod, 16 errorMessage, 32 requestCode, 64 data, 128 finishActivity. For example
        // mask 96 is 32 + 64, which nulls requestCode and data. finishActivity defaults to FALSE
        // rather than null, and activityResultType has no bit.
        this((mask & 1) != 0 ? null : resultCode, (mask & 2) != 0 ? null : errorCode, (mask & 4) != 0 ? null : booking, (mask & 8) != 0 ? null : paymentMethod, (mask & 16) != 0 ? null : errorMessage, (mask & 32) != 0 ? null : requestCode, (mask & 64) != 0 ? null : data, (mask & 128) != 0 ? Boolean.FALSE : finishActivity, activityResultType);
    }

    public final Integer getResultCode() {
        return this.resultCode;
    }

    public final void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public final Booking getBooking() {
        return this.booking;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final Integer getRequestCode() {
        return this.requestCode;
    }

    public final Intent getData() {
        return this.data;
    }

    public final Boolean getFinishActivity() {
        return this.finishActivity;
    }

    public final int getActivityResultType() {
        return this.activityResultType;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in CREATOR. Adding, removing or reordering a field on
     * one side without the other shifts every later read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Integer code = this.resultCode;
        if (code == null) {
            parcel.writeInt(0);
        } else {
            // Flag 1 tells the reader that an int value follows; flag 0 stands for null and no
            // value is written.
            parcel.writeInt(1);
            parcel.writeInt(code.intValue());
        }
        code = this.errorCode;
        if (code == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(code.intValue());
        }
        parcel.writeParcelable(this.booking, flags);
        parcel.writeString(this.paymentMethod);
        parcel.writeString(this.errorMessage);
        code = this.requestCode;
        if (code == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(code.intValue());
        }
        parcel.writeParcelable(this.data, flags);
        Boolean finishActivity = this.finishActivity;
        if (finishActivity == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // finishActivity is encoded as flag 1 plus 1 for true or 0 for false, so null, false
            // and true all survive the round trip.
            parcel.writeInt(finishActivity.booleanValue() ? 1 : 0);
        }
        parcel.writeInt(this.activityResultType);
    }

    static {
        Parcelable.Creator<HotelActivityResultModel> creator = new Parcelable.Creator<HotelActivityResultModel>() {
            public final HotelActivityResultModel createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so each presence flag is read before its
                // value, in the same sequence writeToParcel wrote them. Booking and Intent are
                // read with this class's class loader.
                return new HotelActivityResultModel(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), (Booking) parcel.readParcelable(HotelActivityResultModel.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), (Intent) parcel.readParcelable(HotelActivityResultModel.class.getClassLoader()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt());
            }

            public final HotelActivityResultModel[] newArray(int size) {
                return new HotelActivityResultModel[size];
            }
        };
        CREATOR = creator;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * bundle must not be null, since its getters are called directly.
         */
        public final HotelActivityResultModel getPaymentResultModel(Integer resultCode, Bundle bundle) {
            // A missing error_code becomes 0, so errorCode is never null on this path.
            int errorCode = bundle.getInt("error_code", 0);
            Booking booking = (Booking) bundle.getParcelable("booking_object");
            String paymentMethod = bundle.getString("payment_method");
            String message = bundle.getString("message");
            // finishActivity comes from whether button_category starts with continue_to_book. Mask
            // 96 nulls requestCode and data, and the type is fixed at 10001.
            return new HotelActivityResultModel(resultCode, Integer.valueOf(errorCode), booking, paymentMethod, message, null, null, Boolean.valueOf(StringUtils.startsWith(bundle.getString("button_category"), "continue_to_book", false, 2, null)), 10001, 96, null);
        }
    }
}
