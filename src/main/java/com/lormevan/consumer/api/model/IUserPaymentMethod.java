/*
 * Extends UserPaymentMethod with two view-state flags and builds instances from three sources:
 * another UserPaymentMethod, a PaymentMode or a WalletItemConfig. Each copying constructor fills a
 * different subset of the inherited fields, and anything a source does not supply keeps its Java
 * default. Parceling runs the superclass first and then appends the two flags and
 * isRechargeAndPay, so the subclass bytes always follow the parent's.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.model.PaymentMode;
import com.lormevan.consumer.payament.v2.models.WalletItemConfig;

import unnamed.ExtensionsKt;
import unnamed.BooleanUtils;

public class IUserPaymentMethod extends UserPaymentMethod implements Parcelable {

    public static final Creator<IUserPaymentMethod> CREATOR = new Creator<IUserPaymentMethod>() {
        @Override
        public IUserPaymentMethod createFromParcel(Parcel in) {
            return new IUserPaymentMethod(in);
        }

        @Override
        public IUserPaymentMethod[] newArray(int size) {
            return new IUserPaymentMethod[size];
        }
    };

    /**
     * None of the copying constructors set these two flags, so they start false until their
     * setters are called.
     */
    public boolean isBalanceReceived;
    public boolean shouldShowConnectView;

    /**
     * Copies fourteen inherited fields from the source; the two view-state flags are not carried
     * over.
     */
    public IUserPaymentMethod(UserPaymentMethod method) {

        this.displayName = method.displayName;
        this.isConnected = method.isConnected;
        this.isVerified = method.isVerified;
        this.isRechargeable = method.isRechargeable;
        this.isPhoneEditable = method.isPhoneEditable;
        this.displayBalance = method.displayBalance;

        this.provider = method.provider;
        this.id = method.id;
        this.email = method.email;
        this.currencySymbol = method.currencySymbol;
        this.checkBalance = method.checkBalance;
        this.imageUrl = method.imageUrl;
        this.walletConnectText = method.walletConnectText;
        this.isRechargeAndPay = method.isRechargeAndPay;
    }

    /**
     * Copies only seven fields, mapping modeName to displayName and mode to provider; the rest,
     * including displayBalance, imageUrl and isRechargeAndPay, keep their defaults.
     */
    public IUserPaymentMethod(PaymentMode model) {
        this.displayName = model.modeName;
        this.isConnected = model.isConnected;
        this.isVerified = model.isVerified;
        this.provider = model.mode;
        this.id = model.id;
        this.email = model.email;
        this.checkBalance = model.checkBalance;
    }

    /**
     * Copies from a wallet config; currencySymbol is not set here and keeps its default.
     */
    public IUserPaymentMethod(WalletItemConfig config) {

        this.displayName = config.getModeName();
        this.isConnected = config.isConnected();
        this.isVerified = config.isVerified();
        this.isRechargeable = config.isRechargeable();
        this.isPhoneEditable = config.isPhoneEditable();

        this.provider = config.getMode();
        this.email = config.getEmail();
        // getDisplayBalance returns a boxed value that may be null; the conditional checks it
        // before unboxing and treats null as false.
        this.displayBalance = config.getDisplayBalance() == null ? false : config.getDisplayBalance();

        this.id = ExtensionsKt.orZero(config.getId());
        this.checkBalance = BooleanUtils.longOrZero(config.getCheckBalance());
        this.imageUrl = config.getImageUrl();
        this.walletConnectText = config.getWalletConnectText();
        this.isRechargeAndPay = config.isRechargeAndPay();
    }

    /**
     * super(in) must consume exactly the parent's bytes first; the three trailing bytes are then
     * read in the same order writeToParcel appends them.
     */
    public IUserPaymentMethod(Parcel in) {
        super(in);
        isBalanceReceived = in.readByte() != 0;
        shouldShowConnectView = in.readByte() != 0;
        isRechargeAndPay = in.readByte() != 0;
    }

    public void setBalanceReceived(boolean balanceReceived) {
        isBalanceReceived = balanceReceived;
    }

    public void setShouldShowConnectView(boolean shouldShowConnectView) {
        this.shouldShowConnectView = shouldShowConnectView;
    }

    /**
     * Appends the three booleans after the parent's data, each as 1 or 0, matching the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isBalanceReceived ? 1 : 0));
        dest.writeByte((byte) (shouldShowConnectView ? 1 : 0));
        dest.writeByte((byte) (isRechargeAndPay ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
