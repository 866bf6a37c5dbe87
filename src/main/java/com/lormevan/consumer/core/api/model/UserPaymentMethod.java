/*
 * Models a payment method that Gson reads from JSON and that can be passed between Android
 * components as a Parcelable. equals compares every declared field, and hashCode mixes in all of
 * them except amount, so equal objects always get equal hashes. writeToParcel writes all 24
 * declared fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * getKey and getName feed the NamedItem view: provider serves as the key and displayName as the
 * name.
 */
package com.lormevan.consumer.core.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.NamedItem;
import com.google.gson.annotations.SerializedName;

public class UserPaymentMethod extends BaseModel implements Parcelable, NamedItem {

	@SerializedName("display_name")
	public String displayName;

	public String description;

	public long id;

	public String email;

	public String phone;

	public String provider;

	@SerializedName("verified")
	public boolean isVerified;

	@SerializedName("connected")
	public boolean isConnected;

	/**
	 * Because a no-arg constructor exists, Gson keeps this true default when the key is absent;
	 * isPhoneEditable, displayBalance and isRechargeAndPay keep their defaults in the same way.
	 */
	@SerializedName("is_rechargeable")
	public boolean isRechargeable = true;

	@SerializedName("is_editable_number")
	public boolean isPhoneEditable = false;

    @SerializedName("display_balance")
    public boolean displayBalance = true;

	@SerializedName("is_recharge_and_pay")
	public boolean isRechargeAndPay = false;

	@SerializedName("currency_symbol")
	public String currencySymbol;

	/**
	 * This is a long but is compared against double amounts in the balance checks.
	 */
	@SerializedName("check_balance")
	public long checkBalance;

    @SerializedName("code_verifier")
    public String codeVerifier;

    @SerializedName("code")
    public String authCode;

    @SerializedName("clientId")
    public String clientId;

    @SerializedName("redirectUri")
    public String redirectUri;

    public double amount;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("callback_url")
    public String callbackUrl;

	@SerializedName("wallet_link")
	public WalletLinkData walletLinkData;

	@SerializedName("img_url")
	public String imageUrl;

    @SerializedName("wallet_connect_text")
    public String walletConnectText;

	public UserPaymentMethod() {
	}

	/**
	 * imageUrl is compared here and included in hashCode, so equal objects hash alike.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The instanceof test sends null to false and lets a subclass instance compare equal to
		// this one.
		if (!(o instanceof UserPaymentMethod)) return false;

		UserPaymentMethod userPayment = (UserPaymentMethod) o;

		if(id != userPayment.id)return false;
		if(isVerified != userPayment.isVerified)return false;
		if(isConnected != userPayment.isConnected)return false;
		if(isRechargeable != userPayment.isRechargeable)return false;
		if(isPhoneEditable != userPayment.isPhoneEditable)return false;
        if(displayBalance != userPayment.displayBalance)return false;
		// A null-safe match: two nulls count as equal, and a null never equals a non-null value.
		// The same pattern repeats for each reference field below.
		if (!(currencySymbol != null ? currencySymbol.equals(userPayment.currencySymbol) : userPayment.currencySymbol == null))
			return false;
		if(checkBalance != userPayment.checkBalance) return false;
		if (!(email != null ? email.equals(userPayment.email) : userPayment.email == null))
			return false;
		if(!(phone != null ? phone.equals(userPayment.phone) : userPayment.phone == null))
			return false;
		if(!(provider != null ? provider.equals(userPayment.provider) : userPayment.provider == null))
			return false;
		if (!(displayName != null ? displayName.equals(userPayment.displayName) : userPayment.displayName == null))
			return false;
		// Goes through getDescription rather than the field, so a subclass that overrides the
		// getter changes what counts as equal.
		if (!(getDescription() != null ? getDescription().equals(userPayment.getDescription()) : userPayment.getDescription() == null))
			return false;
        if (!(clientId != null ? clientId.equals(userPayment.clientId) : userPayment.clientId == null))
            return false;
        if (!(codeVerifier != null ? codeVerifier.equals(userPayment.codeVerifier) : userPayment.codeVerifier == null))
            return false;
        if (!(redirectUri != null ? redirectUri.equals(userPayment.redirectUri) : userPayment.redirectUri == null))
            return false;
        // Compared with != on the raw doubles. Leaving amount out of hashCode still keeps equal
        // objects hashing alike.
        if (amount != userPayment.amount) return false;
        if (!(countryCode != null ? countryCode.equals(userPayment.countryCode) : userPayment.countryCode == null))
            return false;
        if (!(callbackUrl != null ? callbackUrl.equals(userPayment.callbackUrl) : userPayment.callbackUrl == null))
            return false;
		if (!(walletLinkData != null ? walletLinkData.equals(userPayment.walletLinkData) : userPayment.walletLinkData == null))
			return false;
        if (!(walletConnectText != null ? walletConnectText.equals(userPayment.walletConnectText) : userPayment.walletConnectText == null))
            return false;
		if (!(imageUrl != null ? imageUrl.equals(userPayment.imageUrl) : userPayment.imageUrl == null))
			return false;
		if(isRechargeAndPay != userPayment.isRechargeAndPay) return false;

		// The double negation returns true only when both authCode values are null or they are
		// equal strings.
		return !(authCode != null ? !authCode.equals(userPayment.authCode) : userPayment.authCode != null);
	}

    public String getDescription() {
        return description;
    }

    /**
     * Never returns null: a missing provider becomes "".
     */
    public String getKey() {
		return (this.provider == null) ? "" : this.provider;
	}

	/**
	 * May return null when displayName was not set.
	 */
	@Override
	public String getName() {
		return displayName;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by XOR-ing its high and low halves. For example, id
		// 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which the cast cuts down to 3.
		int result = (int) (id ^ (id >>> 32));
		// Each step multiplies by 31 and adds the next field; null counts as 0, true as 1 and
		// false as 0.
		result = 31 * result + (email != null ? email.hashCode() : 0);
		result = 31 * result + (phone != null ? phone.hashCode() : 0);
		result = 31 * result + (provider != null ? provider.hashCode() : 0);
		result = 31 * result + (isVerified ? 1 : 0);
        result = 31 * result + (displayBalance ? 1 : 0);
		result = 31 * result + (isConnected ? 1 : 0);
		result = 31 * result + (isRechargeable ? 1 : 0);
		result = 31 * result + (isPhoneEditable ? 1 : 0);

		result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
		result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
		result = 31 * result + (currencySymbol != null ? currencySymbol.hashCode() : 0);
		// checkBalance is folded the same way as id.
		result = 31 * result + (int) (checkBalance ^ (checkBalance >>> 32));
        result = 31 * result + (clientId != null ? clientId.hashCode() : 0);
        result = 31 * result + (codeVerifier != null ? codeVerifier.hashCode() : 0);
        result = 31 * result + (redirectUri != null ? redirectUri.hashCode() : 0);
        result = 31 * result + (authCode != null ? authCode.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (callbackUrl != null ? callbackUrl.hashCode() : 0);
		result = 31 * result + (walletLinkData != null ? walletLinkData.hashCode() : 0);
		result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (walletConnectText != null ? walletConnectText.hashCode() : 0);
        result = 31 * result + (isRechargeAndPay ? 1 : 0);

		return result;
	}

	public boolean isConnectedAndVerified() {
		return (isConnected && isVerified);
	}

	/**
	 * checkBalance is widened to double before the compare. For example, with checkBalance 500 the
	 * call gives true for 499.5 and for 500, and false for 500.01.
	 */
	public boolean isSufficientBalance(double availableBalance) {
		return checkBalance >= (availableBalance);
	}

	/**
	 * Gives exactly the same result as isSufficientBalance for the same argument.
	 */
	public boolean isSufficientBalancePresent(double availableBalance) {
		return checkBalance >= (availableBalance);
	}

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    @Override
	public String toString() {
		// amount, codeVerifier, authCode, clientId and redirectUri do not appear in this text, and
		// isRechargeAndPay is wrapped in quotes even though it is a boolean.
		return "UserPaymentMethod{" +
			"id=" + id +
			", email='" + email + '\'' +
			", phone='" + phone + '\'' +
			", provider='" + provider + '\'' +
			", isVerified=" + isVerified +
			", isConnected=" + isConnected +
			", isRechargeable=" + isRechargeable +
			", isPhoneEditable=" + isPhoneEditable +
			", displayName='" + displayName + '\'' +
			", description='" + description + '\'' +
			", currencySymbol='" + currencySymbol + '\'' +
			", checkBalance=" + checkBalance +
			", countryCode='" + countryCode + '\'' +
			", callbackUrl='" + callbackUrl + '\'' +
			", walletLinkData=" + walletLinkData +
			", imageUrl='" + imageUrl + '\'' +
            ", walletConnectText='" + walletConnectText + '\'' +
            ", isRechargeAndPay='" + isRechargeAndPay + '\'' +
			'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Keep this order in step with the Parcel constructor. It differs from the order the
		// fields are declared in, so any new field must be added at the same place in both
		// methods.
		dest.writeLong(this.id);
		dest.writeString(this.email);
		dest.writeString(this.phone);
		dest.writeString(this.provider);
		dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isConnected ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isRechargeable ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isPhoneEditable ? (byte) 1 : (byte) 0);
		dest.writeString(this.displayName);
		dest.writeString(this.description);
		dest.writeString(this.currencySymbol);
		dest.writeLong(this.checkBalance);
        dest.writeString(this.codeVerifier);
        dest.writeString(this.authCode);
        dest.writeString(this.clientId);
        dest.writeString(this.redirectUri);
        dest.writeDouble(this.amount);
		// displayBalance is written here, after amount, and not next to the other flags; the
		// reader expects it at this point.
		dest.writeByte(this.displayBalance ? (byte) 1 : (byte) 0);
        dest.writeString(this.countryCode);
        dest.writeString(this.callbackUrl);
		// writeParcelable stores the class name and then the contents, and a null walletLinkData
		// is written as null.
		dest.writeParcelable(this.walletLinkData, flags);
		dest.writeString(this.imageUrl);
        dest.writeString(this.walletConnectText);
		dest.writeByte(this.isRechargeAndPay ? (byte) 1 : (byte) 0);
	}

	/**
	 * Field initializers run before these reads, so each value from the parcel overwrites defaults
	 * such as isRechargeable = true.
	 */
	public UserPaymentMethod(Parcel in) {
		this.id = in.readLong();
		this.email = in.readString();
		this.phone = in.readString();
		this.provider = in.readString();
		this.isVerified = in.readByte() != 0;
		this.isConnected = in.readByte() != 0;
		this.isRechargeable = in.readByte() != 0;
		this.isPhoneEditable = in.readByte() != 0;
		this.displayName = in.readString();
		this.description = in.readString();
		this.currencySymbol = in.readString();
		this.checkBalance = in.readLong();
        this.codeVerifier = in.readString();
        this.authCode = in.readString();
        this.clientId = in.readString();
        this.redirectUri = in.readString();
        this.amount = in.readDouble();
		this.displayBalance = in.readByte() != 0;
        this.countryCode = in.readString();
        this.callbackUrl = in.readString();
		// Passes WalletLinkData's class loader so readParcelable can find the stored class and its
		// creator.
		this.walletLinkData = in.readParcelable(WalletLinkData.class.getClassLoader());
		this.imageUrl = in.readString();
        this.walletConnectText = in.readString();
		this.isRechargeAndPay = in.readByte() != 0;
	}

	public static final Creator<UserPaymentMethod> CREATOR = new Creator<UserPaymentMethod>() {
		@Override
		public UserPaymentMethod createFromParcel(Parcel source) {
			return new UserPaymentMethod(source);
		}

		@Override
		public UserPaymentMethod[] newArray(int size) {
			return new UserPaymentMethod[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
