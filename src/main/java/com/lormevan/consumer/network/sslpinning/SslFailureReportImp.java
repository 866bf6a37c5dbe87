/*
 * An immutable record of one certificate-pinning failure: host, optional path, expected pins, the
 * served and validated chains, a validation result code and the OS exception message. It serves
 * three uses. The SslFailureReport getters expose it to reporting code. The SerializedName keys
 * let Gson turn it into JSON. Parcelable support lets it pass between Android components. equals,
 * hashCode and toString compare and print every field, so two reports are equal only when all
 * seven fields match.
 */
package com.lormevan.consumer.network.sslpinning;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.SslFailureReport;

public final class SslFailureReportImp implements SslFailureReport, Parcelable {

    /**
     * Nullable: the constructor does not check it, and getHostAndPath, equals and hashCode all
     * handle a null path.
     */
    @SerializedName("path")
    public final String path;

    @SerializedName("hostname")
    public final String hostname;

    /**
     * The pins expected for the host, written to JSON under "pin-sha256".
     */
    @SerializedName("pin-sha256")
    public final Set<String> knownPins;

    @SerializedName("served-serve-chain")
    public final List<String> servedServerChain;

    @SerializedName("validated-serve-chain")
    public final List<String> validatedServerChain;

    @SerializedName("validation-result")
    public final int validationResult;

    @SerializedName("os_exception_msg")
    public final String osExceptionMsg;

    /**
     * All arguments except path must be non-null, or the Kotlin intrinsics throw at construction;
     * this lets hashCode call hashCode on those fields directly.
     */
    public SslFailureReportImp(String path, String serverHostname, Set<String> knownPins, List<String> servedServerChain,
                               List<String> validatedServerChain, int validationResult, String osExceptionMsg) {
        Intrinsics.checkNotNullParameter(serverHostname, "serverHostname");
        Intrinsics.checkNotNullParameter(knownPins, "knownPins");
        Intrinsics.checkNotNullParameter(servedServerChain, "servedServerChain");
        Intrinsics.checkNotNullParameter(validatedServerChain, "validatedServerChain");
        Intrinsics.checkNotNullParameter(osExceptionMsg, "osExceptionMsg");

        this.path = path;
        this.hostname = serverHostname;
        this.knownPins = knownPins;
        this.servedServerChain = servedServerChain;
        this.validatedServerChain = validatedServerChain;
        this.validationResult = validationResult;
        this.osExceptionMsg = osExceptionMsg;
    }

    // region implementation
    @Override
    public Set<String> getKnownPins() {
        return knownPins;
    }

    @Override
    public int getValidationResult() {
        return validationResult;
    }

    /**
     * Joins hostname and path with no separator, treating a null path as empty. For example,
     * hostname "h" and path "/a" give "h/a", and a null path gives just "h".
     */
    @Override
    public String getHostAndPath() {
        String path = this.path;
        if (path == null) {
            path = "";
        }
        return hostname + path;
    }

    @Override
    public String getOsExceptionMsg() {
        return osExceptionMsg;
    }

    @Override
    public List<String> getValidatedServerChain() {
        return validatedServerChain;
    }

    @Override
    public List<String> getServedServerChain() {
        return servedServerChain;
    }

    @Override
    public String getHostname() {
        return hostname;
    }
    //endregion

    //region parcelable

    public static final Creator<SslFailureReportImp> CREATOR = new Creator<SslFailureReportImp>() {
        @Override
        public SslFailureReportImp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Fields are read in exactly the order writeToParcel writes them; reordering either
            // side without the other shifts every later value.
            String path = parcel.readString();
            String serverHostname = parcel.readString();
            // The pin set has no built-in Parcel form, so it travels as a count followed by that
            // many strings.
            int knownPinLen = parcel.readInt();
            // LinkedHashSet keeps iteration order
            Set<String> knownPins = new LinkedHashSet<>(knownPinLen);
            // Reads exactly knownPinLen strings; for example, a count of 2 consumes the next two
            // strings before the served chain is read.
            for (int i = 0; i != knownPinLen; i++) {
                knownPins.add(parcel.readString());
            }
            // Both chains are read with createStringArrayList, matching the writeStringList calls
            // on the write side.
            List<String> servedServerChain = parcel.createStringArrayList();
            List<String> validatedServerChain = parcel.createStringArrayList();
            int validationResult = parcel.readInt();
            String osExceptionMsg = parcel.readString();

            return new SslFailureReportImp(path, serverHostname, knownPins, servedServerChain, validatedServerChain,
                                            validationResult, osExceptionMsg);
        }

        @Override
        public SslFailureReportImp[] newArray(int size) {
            return new SslFailureReportImp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes path and hostname, then the pin count and each pin in the set's iteration order, then
     * both chains, the result code and the exception message; createFromParcel must mirror this
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");

        out.writeString(path);
        out.writeString(hostname);
        out.writeInt(knownPins.size());
        for (String knownPin: knownPins) {
            out.writeString(knownPin);
        }
        out.writeStringList(servedServerChain);
        out.writeStringList(validatedServerChain);
        out.writeInt(validationResult);
        out.writeString(osExceptionMsg);
    }
    //endregion

    //region equality

    @Override
    public boolean equals(Object other) {
        if (SslFailureReportImp.this == other) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false here.
        if ((other instanceof SslFailureReportImp) == false) {
            return false;
        }

        SslFailureReportImp
                rptOther = (SslFailureReportImp)other;

        // Intrinsics.areEqual is null-aware, so two null paths compare equal.
        if (Intrinsics.areEqual(this.path, rptOther.path) == false) {
            return false;
        }

        if (Intrinsics.areEqual(this.hostname, rptOther.hostname) == false) {
            return false;
        }

        if (Intrinsics.areEqual(this.knownPins, rptOther.knownPins) == false) {
            return false;
        }

        if (Intrinsics.areEqual(this.servedServerChain, rptOther.servedServerChain) == false) {
            return false;
        }

        if (Intrinsics.areEqual(this.validatedServerChain, rptOther.validatedServerChain) == false) {
            return false;
        }

        // The result code is a primitive int, so it is compared with != rather than areEqual.
        if (validationResult != rptOther.validationResult) {
            return false;
        }

        if (Intrinsics.areEqual(this.osExceptionMsg, rptOther.osExceptionMsg) == false) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the same seven fields that equals compares, with
        // a null path contributing 0. This keeps equal reports hashing alike.
        int result = (path == null) ? 0 : path.hashCode();
        result = 31 * result + hostname.hashCode();
        result = 31 * result + knownPins.hashCode();
        result = 31 * result + servedServerChain.hashCode();
        result = 31 * result + validatedServerChain.hashCode();
        result = 31 * result + validationResult;
        result = 31 * result + osExceptionMsg.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The label says serverHostname although the field is hostname; log readers should expect
        // that key.
        String s = "SslFailureReportImp(" +
                "path=" + path + ", " +
                "serverHostname=" + hostname + ", " +
                "knownPins=" + knownPins + ", " +
                "servedServerChain=" + servedServerChain + ", " +
                "validatedServerChain=" + validatedServerChain + ", " +
                "validationResult=" + validationResult + ", " +
                "osExceptionMsg=" + osExceptionMsg
                + ")";
        return s;
    }

    //endregion

}
