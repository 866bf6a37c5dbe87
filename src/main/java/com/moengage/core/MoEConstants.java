/*
 * Gathers the shared string keys, endpoint paths, host names, event names and a few numeric
 * settings that the core package reads by name. The final String fields are compile-time
 * constants, so code using them holds copies of their values. Fields declared without final, such
 * as dbUpdateRequired, the in-app, notification and card event names, ENCRYPTION_FAIL and
 * CONFIG_API_SYNC_DELAY, are ordinary static fields that any code can reassign, and every later
 * read sees the new value. The string values, not the constant names, are what other code actually
 * uses, and in several places they differ from the name.
 */
package com.moengage.core;

/**
 * Final, so it cannot be subclassed, and it holds only static members.
 */
public final class MoEConstants {

	/*Module Details*/
	public static final String MODULE_TAG = "Core_";

	/*Configuration API */
	public static final String API_ENDPOINT_CONFIG_API = "v3/sdkconfig/android/";

	/* CONSTANTS FOR MANAGING UPDATE */
	public static boolean dbUpdateRequired = true;

	/**
	 * Bare host names, with no scheme or path, so whoever builds a request must add those around
	 * them.
	 */
	public static final String AUTHORITY_API_V2_US = "apiv2.moengage.com";
	public static final String AUTHORITY_API_V2_EU = "apiv2eu.moengage.com";
	public static final String AUTHORITY_SOUTH_EAST_ONE = "sdk-serv3.moengage.com";
	/**
	 * Relative paths with no leading slash, meant to be joined to one of the hosts above.
	 */
	public static final String API_ENDPOINT_DEVICE_ADD = "v2/sdk/device";
	public static final String API_ENDPOINT_REPORT_ADD = "v2/sdk/report";
	/**
	 * A separate set of integration paths, named apart from the v2 device and report paths above.
	 */
	public static final String API_ENDPOINT_INTEGRATION_VERIFICATION_DEVICE_REGISTRATION = "integration/register_device";
	public static final String API_ENDPOINT_INTEGRATION_VERIFICATION_UNLINK_DEVICE = "integration/unregister_device";
	public static final String API_ENDPOINT_INTEGRATION_VERIFICATION_REPORT_ADD = "integration/send_report_add_call";

	/**
	 * Key names; changing a string here changes the key written wherever the constant is used,
	 * while renaming the constant does not.
	 */
	public static final String GENERIC_PARAM_V2_KEY_APP_ID = "app_id";
	public static final String GENERIC_PARAM_V2_KEY_UUID = "unique_id";
	public static final String GENERIC_PARAM_V2_KEY_GAID = "moe_gaid";
	public static final String GENERIC_PARAM_KEY_NW_TYPE = "networkType";
	public static final String GENERIC_PARAM_V2_KEY_MODEL = "model";
	public static final String GENERIC_PARAM_V2_KEY_ANDROID_ID = "android_id";
	public static final String GENERIC_PARAM_V2_KEY_OS = "os";
	public static final String GENERIC_PARAM_V2_KEY_OS_VERSION = "os_ver";
	public static final String GENERIC_PARAM_V2_KEY_SDK_VERSION = "sdk_ver";
	public static final String GENERIC_PARAM_V2_KEY_APP_VERSION_NAME = "app_version_name";
	public static final String GENERIC_PARAM_V2_KEY_APP_VERSION = "app_ver";
	public static final String GENERIC_PARAM_V2_KEY_FCM_PUSH_ID = "push_id";
	/**
	 * The constant is named for an OEM token, but its value is "mi_push_id", so look it up by the
	 * constant, not by a name guessed from the key.
	 */
	public static final String GENERIC_PARAM_V2_KEY_OEM_TOKEN = "mi_push_id";
	public static final String GENERIC_PARAM_V2_KEY_TIMESTAMP = "device_ts";
	public static final String GENERIC_PARAM_V2_KEY_TIMEZONE = "device_tz";
	public static final String GENERIC_PARAM_V2_KEY_TIMEZONE_OFFSET = "device_tz_offset";
	public static final String GENERIC_PARAM_V2_KEY_PUSH_SERVER = "moe_push_ser";
	public static final String GENERIC_PARAM_V2_KEY_INTEGRATION_VERSION = "integration_version";
	public static final String GENERIC_PARAM_V2_KEY_INTEGRATION_TYPE = "integration_type";
	

	/**
	 * Fixed value paired with the os key above.
	 */
	public static final String GENERIC_PARAM_V2_VALUE_OS = "ANDROID";
	public static final String PARAM_LAST_UPDATED = "last_updated";
	/**
	 * Push service identifiers; note that the one named PUSH_KIT has the value "HMS_PUSH".
	 */
	public static final String PUSH_SERVICE_FCM = "FCM";
	public static final String PUSH_SERVICE_MI_PUSH = "MI_PUSH";
	public static final String PUSH_SERVICE_PUSH_KIT = "HMS_PUSH";

	/**
	 * Short request attribute keys; use them exactly as written, without expanding them.
	 */
	public static final String REQUEST_ATTR_DEVICE_PREFERENCE = "dev_pref";
	public static final String REQUEST_ATTR_IN_APP_PREFERENCE = "in_app_p";
	public static final String REQUEST_ATTR_DATA_TRACKING_PREFERENCE = "e_t_p";
	public static final String REQUEST_ATTR_PUSH_PREFERENCE = "push_p";
	public static final String REQUEST_ATTR_REQUEST_TIME = "request_time";
	public static final String REQUEST_ATTR_QUERY_PARAMS = "query_params";

	/* USER ATTRIBUTES */
	public static final String ATTR_MOE_GAID = "MOE_GAID";
	/**
	 * Attribute keys in upper case, unlike the lower-case request keys above.
	 */
	public static final String ATTR_IS_LAT = "MOE_ISLAT";
	/* CAMPAIGN DETAILS */
	public static final String MOE_CAMPAIGN_ID = "campaign_id";
	public static final String MOE_CAMPAIGN_NAME = "campaign_name";

	/*INTERACTION DETAILS*/
	public static final String ATTR_INTERACTION_VIEWS_COUNT = "viewsCount";
	public static final String ATTR_INTERACTION_VIEWS_INFO = "viewsInfo";


	/*SDK META INFO*/
	public static final String ATTR_SDK_META = "meta";

	public static final String ATTR_SDK_IDENTIFIERS = "identifiers";

	public static final String PUSH_REGISTRATION_ATTRIBUTE = "moe_p_reg";

	/**
	 * Event name, written with the same prefix as the other event names in this class.
	 */
	public static final String MOE_APP_EXIT_EVENT = "MOE_APP_EXIT";

	/*In App Constants*/
	public static String EVENT_IN_APP_SHOWN = "MOE_IN_APP_SHOWN";
	public static String EVENT_IN_APP_CLICKED = "MOE_IN_APP_CLICKED";
	public static String EVENT_IN_APP_DISMISSED = "MOE_IN_APP_DISMISSED";
	public static String EVENT_IN_APP_AUTO_DISMISS = "MOE_IN_APP_AUTO_DISMISS";

	public static final String LOGOUT_EVENT = "MOE_LOGOUT";

	public static final String HEADER_MOE_PAYLOAD_ENC_KEY_TYPE = "MOE-PAYLOAD-ENC-KEY-TYPE";

	/**
	 * Non-final int sentinel set to -1, with a matching message string below.
	 */
	public static int ENCRYPTION_FAIL = -1;
	public static String ENCRYPTION_FAIL_MESSAGE = "Encryption failed!";
	/**
	 * Key name "data" for an encoded body.
	 */
	public static final String ENCODED_BODY_KEY = "data";


	/*
	 * Token registered by the application
	 */
	public static String ATTRIBUTE_TOKEN_REGISTERED_APP = "App";

	/*
	 * Token registered by MoEngage
	 */
	public static String ATTRIBUTE_TOKEN_REGISTERED_MOE = "MoE";

	/**
	 * Not final, like the token-origin values above.
	 */
	public static String ATTRIBUTE_WIDGET_ID = "widget_id";


	/* Event action for tracking.. */
	public static final String EVENT_ACTIVITY_NAME = "ACTIVITY_NAME";
	/**
	 * Each of these values is the same as its constant name.
	 */
	public static final String EVENT_ACTION_DEVICE_ATTRIBUTE = "EVENT_ACTION_DEVICE_ATTRIBUTE";
	public static final String EVENT_ACTION_USER_ATTRIBUTE = "EVENT_ACTION_USER_ATTRIBUTE";
	public static final String EVENT_ACTION_ACTIVITY_START = "EVENT_ACTION_ACTIVITY_START";
	public static final String EVENT_ACTION_COUPON_CODE_COPY = "EVENT_ACTION_COUPON_CODE_COPY";

    /**
     * Lower-case integration type values.
     */
    public static final String INTEGRATION_TYPE_SEGMENT = "segment";
    public static final String INTEGRATION_TYPE_XAMARIN = "xamarin";
    public static final String ATTR_BATCH_ID  = "bid";
    public static final String EXTRA_IS_EMBEDDED_WEB_VIEW = "isEmbeddedWebView";

	/**
	 * Service type values; SERVICE_LOGOUT_TYPE holds a key name, "IS_FORCE_LOGOUT", and not a type
	 * value.
	 */
	public static final String SERVICE_TYPE_LOGOUT = "LOGOUT";
	public static final String SERVICE_LOGOUT_TYPE = "IS_FORCE_LOGOUT";
	public static final String SERVICE_TYPE_APP_UPDATE = "APP_UPDATE";
	/**
	 * Evaluates to 60 * 60 = 3600, then 3600 * 1000L = 3,600,000 ms as a long; the field is not
	 * final, so the delay can be changed at run time.
	 */
	public static long CONFIG_API_SYNC_DELAY = 60*60*1000L; // 1 HOUR

	public static final String PUSH_CAMPAIGN_MOE_ATTRIBUTES = "moe_cid_attr";

	public static String PUSH_EXTRA_INAPP_META = "moe_inapp";
	public static String PUSH_EXTRA_INAPP_LEGACY_META = "moe_inapp_cid";
	public static final String MANUFACTURER_XIAOMI = "Xiaomi";
	public static String NOTIFICATION_SHOWN="MOE_NOTIFICATION_SHOWN";
	public static String NOTIFICATION_DISMISSED = "MOE_NOTIFICATION_DISMISSED";

	/**
	 * Read as a java.text.SimpleDateFormat pattern it gives text such as "Jan 05, 03:07 PM",
	 * because hh is the 12-hour clock and a is the AM/PM marker.
	 */
	public static String CARD_DEFAULT_DATE_FORMAT = "MMM dd, hh:mm a";

	public static final String SHOW_NOTIFICATION="SHOW_NOTIFICATION";

	/**
	 * Key name "pref_installed".
	 */
	public static final String PREF_KEY_INSTALL_LOGGED="pref_installed";

	public static String MOE_CARD_CLICKED = "MOE_CARD_CLICKED";
	public static String MOE_CARD_DISMISSED = "MOE_CARD_DISMISSED";
	public static String MOE_CARD_IMPRESSION = "MOE_CARD_IMPRESSION";
	public static String MOE_CARD_DELIVERED = "MOE_CARD_DELIVERED";
	/**
	 * The constant is named INBOX_OPEN, but its value is "MOE_CARD_INBOX_CLICKED".
	 */
	public static String MOE_INBOX_OPEN = "MOE_CARD_INBOX_CLICKED";
}
