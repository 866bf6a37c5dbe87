/*
 * Holds constants shared across the in-app module: push payload attribute keys, campaign type,
 * status and template type strings, a statistics batch size, and the error texts used when an
 * in-app cannot be shown.
 */
package com.moengage.inapp;

/**
 * Constants to be used SDK wide
 */
public interface InAppConstants {
	/**
	 * Works out to 5,184,000 seconds. The product is computed in int arithmetic and then widened
	 * to long, which is fine because it stays well below the int maximum.
	 */
	long SIXTY_DAYS_SECONDS = 60 * 60 * 24 * 60;
	String MODULE_TAG = "InApp_4.2.02_";
	String PUSH_ATTR_IS_TEST_CAMPAIGN = "isTest";
	String PUSH_ATTR_CAMPAIGN_ID = "cid";
	String PUSH_ATTR_TRIGGER_DELAY = "timeDelay";
	String IN_APP_RATING_ATTRIBUTE = "rating";
	
	int STATISTICS_BATCH_SIZE = 30;
	
	String IN_APP_CAMPAIGN_TYPE_SMART = "smart";
	String IN_APP_CAMPAIGN_TYPE_GENERAL = "general";
	
	String IN_APP_CAMPAIGN_STATUS_ACTIVE = "ACTIVE";
	String IN_APP_CAMPAIGN_STATUS_IN_ACTIVE = "IN_ACTIVE";
	
	String IN_APP_TEMPLATE_TYPE_SELF_HANDLED = "SELF_HANDLED";
	String IN_APP_TEMPLATE_TYPE_POP_UP = "POP_UP";
	String IN_APP_TEMPLATE_TYPE_EMBEDDED = "EMBEDDED";
	String IN_APP_TEMPLATE_TYPE_FULL_SCREEN = "FULL_SCREEN";
	
	/**
	 * The embedded \n splits each message into separate lines when it is shown.
	 */
	String ERROR_MESSAGE_TEST_CAMPAIGN = "Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support.";
	
	String ERROR_MESSAGE_INAPP_EXCEEDING_DEVICE_DIMENSION = "Created in-app exceeds screen dimensions.\n Cannot show in-app, please check and edit the in-app template on MoEngage Dashboard.";
	String ERROR_MESSAGE_COULD_NOT_CREATE_VIEW = "Something went wrong in creating the in-app view. Cannot show in-app.\nTry again or Contact MoEngage Support.\n";
	String ERROR_MESSAGE_UNSUPPORTED_TABLET = "Cannot show in-app on Tablet devices.";
	String ERROR_MESSAGE_UNSUPPORTED_LANDSCAPE_MODE = "Cannot show in-app in landscape mode.";
}
