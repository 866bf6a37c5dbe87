/*
 * Holds an optional list of banks and a required button text as a Parcelable view model that
 * compares and hashes by value. writeToParcel writes a presence flag, then a count and each bank,
 * then the text, and BankListCreator reads that same sequence back, so the two must change
 * together. A null bank list survives the round trip as null, and an empty list comes back empty.
 */
package com.lormevan.consumer.payament.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Bank;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewModelMarker;

public final class NetBankingBanksVm implements Parcelable, ViewModelMarker {
    /**
     * Android looks this field up by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new BankListCreator();
    public final List<Bank> bankList;
    public final String btnText;

    public static final class BankListCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            ArrayList bankList;
            Intrinsics.checkNotNullParameter(parcel, "in");
            // A leading 0 marks a null bank list
            if (parcel.readInt() != 0) {
                // Counts down from the written size, so exactly that many banks are read; a size
                // of 0 gives an empty list rather than null.
                int remaining = parcel.readInt();
                bankList = new ArrayList(remaining);
                while (remaining != 0) {
                    bankList.add((Bank) parcel.readParcelable(NetBankingBanksVm.class.getClassLoader()));
                    remaining--;
                }
            } else {
                bankList = null;
            }
            // The text is read last because writeToParcel writes it after the banks.
            return new NetBankingBanksVm(bankList, parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new NetBankingBanksVm[size];
        }
    }

    public NetBankingBanksVm(List<Bank> bankList, String btnText) {
        // Only btnText is checked; a null button text makes this throw, while a null bankList is
        // stored as is.
        Intrinsics.checkNotNullParameter(btnText, "btnText");
        this.bankList = bankList;
        this.btnText = btnText;
    }

    public final List<Bank> getBankList() {
        return this.bankList;
    }

    public final String getBtnText() {
        return this.btnText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NetBankingBanksVm) {
                NetBankingBanksVm other = (NetBankingBanksVm) obj;
                if (Intrinsics.areEqual(this.bankList, other.bankList) && Intrinsics.areEqual((Object) this.btnText, (Object) other.btnText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Bank> bankList = this.bankList;
        int btnTextHash = 0;
        // Hash is 31 times the list hash plus the text hash, with a null list counting as 0.
        int hashCode = (bankList != null ? bankList.hashCode() : 0) * 31;
        String btnText = this.btnText;
        if (btnText != null) {
            btnTextHash = btnText.hashCode();
        }
        return hashCode + btnTextHash;
    }

    @Override
    public String toString() {
        return "NetBankingBanksVm(bankList=" + this.bankList + ", btnText=" + this.btnText + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        List<Bank> bankList = this.bankList;
        if (bankList != null) {
            // Flag 1 tells the creator that a size and that many banks follow.
            parcel.writeInt(1);
            parcel.writeInt(bankList.size());
            for (Bank bank : bankList) {
                parcel.writeParcelable(bank, flags);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.btnText);
    }
}
