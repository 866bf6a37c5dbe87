/*
 * Holds a configuration response that Gson reads from JSON, and newInstance rebuilds one from a
 * JSON string through ConfigCopier. Most values are private and read through getters, while the
 * GDPR questions, onboarding data, AB service data and country codes are public fields. locale and
 * gdprQuestions can also be replaced after parsing through their setters.
 * getDeveloperOptionsMagicKey returns null in place of any value that StringUtils4.isEmpty reports
 * as empty, so a caller only needs to test for null.
 */
package com.lormevan.consumer.core.api.model;

import com.lormevan.consumer.core.auth.model.LoginOptionModel;

import java.util.ArrayList;

import unnamed.ConfigCopier;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils4;

public class VersionInfoResponse extends BaseModel {
	@SerializedName("ab_config_ga_length")
	private String abConfigGaThresholdLength;

	@SerializedName("rs_control_key")
	private String developerOptionsMagicKey;

	@SerializedName("login_options")
	private LoginOptionModel loginOption;

	private String locale;

	@SerializedName("pre_permission_dialogs")
	private PrePermissionDialogs prePermissionDialogs;

	/**
	 * A primitive, so a missing key reads as false; hideMaritalInfo behaves the same way.
	 */
	@SerializedName("hide_gender_info")
	private boolean hideGender;

	@SerializedName("hide_marital_info")
	private boolean hideMaritalInfo;

	@SerializedName("country_config")
	private CountryConfig countryConfig;

	@SerializedName("gdpr")
	public ArrayList<GdprQuestion> gdprQuestions;

	@SerializedName("on_boarding_flow")
	public ArrayList<LoginScreenData> onBoardingData;

	@SerializedName("ab_service_data")
	public OyoAbResponse abServiceData;

	@SerializedName("user_pref_country_code")
	public String userPreferredCountryCode;

	@SerializedName("country_code")
	public String countryCode;

	@SerializedName("segment_config")
	private String userSegmentConfig;

	/**
	 * May be null when the key is absent, and calling getFooterWidgets on a StructuredData whose
	 * data is null throws.
	 */
	@SerializedName("structure_data")
	private StructuredData structuredData;

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getAbConfigGaThresholdLength() {
		return abConfigGaThresholdLength;
	}

	public String getDeveloperOptionsMagicKey() {
		// Only this getter maps an empty value to null; the other getters return their fields
		// exactly as stored.
		return StringUtils4.isEmpty(developerOptionsMagicKey) ? null : this.developerOptionsMagicKey;
	}

	public LoginOptionModel getLoginOption() {
		return loginOption;
	}

	public PrePermissionDialogs getPrePermissionDialogs() {
		return prePermissionDialogs;
	}

	public boolean getHideGenderInfo() {
		return hideGender;
	}

	public boolean getHideMaritalInfo() {
		return hideMaritalInfo;
	}

	public String getUserSegmentConfig() {
		return userSegmentConfig;
	}


	public CountryConfig getCountryConfig() {
		return countryConfig;
	}

	public void setGdprQuestions(ArrayList<GdprQuestion> gdprQuestions) {
		this.gdprQuestions = gdprQuestions;
	}

	public StructuredData getStructuredData() {
		return structuredData;
	}

	public static VersionInfoResponse newInstance(String flatten) {
		return ConfigCopier.fromJson(flatten, VersionInfoResponse.class);
	}
}
