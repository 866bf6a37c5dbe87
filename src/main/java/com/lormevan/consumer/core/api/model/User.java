/*
 * Models a user record that Gson reads from JSON and that can be passed between Android components
 * as a Parcelable. newInstance rebuilds a User from a JSON string through ConfigCopier.
 * writeToParcel first lets the base class write its part and then writes a fixed sequence of
 * fields. The Parcel constructor must read them back in that same order, because a parcel stores
 * no field names. payload, mode, the truecaller fields, gdprConsentTaken and isUserPresent are not
 * written, so after unparceling they hold null or false.
 */
package com.lormevan.consumer.core.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ConfigCopier;
import com.google.gson.annotations.SerializedName;

public class User extends BaseUser {

	@SerializedName("payload")
	public String payload;

	@SerializedName("features")
	public AppFeatures appFeatures;

	@SerializedName("otp_auth_token")
	public String otpAuthToken;

	@SerializedName("mode")
	public String mode;

	@SerializedName("home_page_type")
	public Boolean homePageType;

	@SerializedName("share_feedbacks")
	public Boolean shareFeedbacks;

	@SerializedName("truecaller")
	public boolean isLoggedViaTrueCaller;

	@SerializedName("signature")
	public String trueCallerSignature;

	@SerializedName("corporate_user")
	public CorporateUser corporateUser;

	@SerializedName("gdpr_consent")
	public Boolean gdprConsentTaken;

	@SerializedName("is_user_present")
	public Boolean isUserPresent;

    @SerializedName("device_web_token")
    private String deviceWebToken;

    @SerializedName("is_user_verified_via_chatApp")
    private boolean isLoggedInViaChatApp;

    @SerializedName("chat_app_name")
    private String chatAppName;

    public boolean isValidated;

	public String getChatAppName() {
		return chatAppName;
	}

	public String getDeviceWebToken() {
		return deviceWebToken;
	}

	public boolean isLoggedInViaChatApp() {
		return isLoggedInViaChatApp;
	}

	public void setChatAppName(String chatAppName) {
		this.chatAppName = chatAppName;
	}

	public void setDeviceWebToken(String deviceWebToken) {
		this.deviceWebToken = deviceWebToken;
	}

	public void setLoggedInViaChatApp(boolean loggedInViaChatApp) {
		isLoggedInViaChatApp = loggedInViaChatApp;
	}

	/**
	 * What comes back for bad or empty input depends on ConfigCopier.fromJson.
	 */
	public static User newInstance(String serializedValue){
		return ConfigCopier.fromJson(serializedValue,User.class);
	}

	public User() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.appFeatures, flags);
		// writeValue stores a type tag with the value, so a null Boolean comes back as null from
		// readValue, which a plain byte could not show.
		dest.writeValue(this.homePageType);
		dest.writeParcelable(this.corporateUser, flags);
		dest.writeValue(this.shareFeedbacks);
		dest.writeString(this.otpAuthToken);
		dest.writeString(this.deviceWebToken);
		// Booleans are stored as 1 or 0 and read back as "byte != 0".
		dest.writeByte(this.isValidated ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isLoggedInViaChatApp ? (byte) 1 : (byte) 0);
		dest.writeString(this.chatAppName);
	}

	/**
	 * Must call super(in) first and then read each field in the exact order writeToParcel wrote
	 * it; any other order shifts every later read.
	 */
	public User(Parcel in) {
		super(in);
		this.appFeatures = in.readParcelable(AppFeatures.class.getClassLoader());
		this.homePageType = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.corporateUser = in.readParcelable(CorporateUser.class.getClassLoader());
		this.shareFeedbacks = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.otpAuthToken = in.readString();
		this.deviceWebToken = in.readString();
		this.isValidated = in.readByte() != 0;
		this.isLoggedInViaChatApp = in.readByte() != 0;
		this.chatAppName = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android uses this creator to rebuild single instances and arrays when it reads a User out of
	 * a Parcel.
	 */
	public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
		@Override
		public User createFromParcel(Parcel source) {
			return new User(source);
		}

		@Override
		public User[] newArray(int size) {
			return new User[size];
		}
	};
}
