/*
 * Describes an error state for a payment card and carries it across components as a Parcelable. It
 * holds an int view, a reason string and a nullable overrideFocusLock flag. writeToParcel writes
 * view, then reason, then a presence flag and value for overrideFocusLock, and CREATOR reads them
 * back in the same order. equals, hashCode and toString all use the three fields.
 */
package com.lormevan.consumer.payament.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardErrorState implements Parcelable {
    public final int view;

    public final String reason;

    public final Boolean overrideFocusLock;

    public final int getView() {
        return this.view;
    }

    public final String getReason() {
        return this.reason;
    }

    public final Boolean getOverrideFocusLock() {
        return this.overrideFocusLock;
    }

    public PaymentCardErrorState( int view,  String reason,  Boolean overrideFocusLock) {
        this.view = view;
        this.reason = reason;
        this.overrideFocusLock = overrideFocusLock;
    }

    // Substitutes the default value for every argument whose bit is set in the mask.
    public PaymentCardErrorState( int view,  String reason,  Boolean overrideFocusLock, int defaultValue,  DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 4 is checked, and it replaces overrideFocusLock with FALSE; view and reason are
        // always passed through unchanged. Example: mask 4 gives (view, reason, FALSE), and mask 3
        // leaves all three arguments as given.
        this(view, reason, (defaultValue & 4) != 0 ? Boolean.FALSE : overrideFocusLock);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // view is a primitive, so it is written as a plain int with no presence flag.
        out.writeInt(this.view);
        out.writeString(this.reason);
        Boolean overrideFocusLock = this.overrideFocusLock;
        // A null flag is written as a single 0; otherwise a 1 is followed by 1 for TRUE or 0 for
        // FALSE.
        if (overrideFocusLock == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(overrideFocusLock.booleanValue() ? 1 : 0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentCardErrorState)) {
            return false;
        } else {
            PaymentCardErrorState state = (PaymentCardErrorState) other;
            return this.view == state.view
                    && Intrinsics.areEqual(this.reason, state.reason)
                    && Intrinsics.areEqual(this.overrideFocusLock, state.overrideFocusLock);
        }
    }

    @Override
    public int hashCode() {
        // Example: view 2, reason null and overrideFocusLock FALSE give (2*31 + 0)*31 + 1237 =
        // 1922 + 1237 = 3159.
        int result = this.view * 31;
        String reason = this.reason;
        result = (result + (reason != null ? reason.hashCode() : 0)) * 31;
        Boolean overrideFocusLock = this.overrideFocusLock;
        return result + (overrideFocusLock != null ? overrideFocusLock.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PaymentCardErrorState(view=" + this.view + ", reason=" + this.reason + ", overrideFocusLock="
                + this.overrideFocusLock + ")";
    }

    public static final Creator<PaymentCardErrorState> CREATOR = new Creator<PaymentCardErrorState>() {
        @Override
        public PaymentCardErrorState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads run view int, reason string,
            // then the presence int and boolean int, exactly as writeToParcel wrote them.
            return new PaymentCardErrorState(parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public PaymentCardErrorState[] newArray(int size) {
            return new PaymentCardErrorState[size];
        }
    };
}
