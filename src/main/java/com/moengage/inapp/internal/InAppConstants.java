/*
 * Shared constants of the in-app module: log and version strings, push payload keys, template,
 * campaign-type and status strings, user-facing error texts, timing defaults and view ids.
 */
package com.moengage.inapp.internal;

public interface InAppConstants {
    /**
     * Holds the same version text as INAPP_LIB_VERSION, but as a separate literal, so changing one
     * leaves the other as it was.
     */
    public final static String MODULE_TAG                       = "InApp_5.2.3_";
    public final static int STATISTICS_BATCH_SIZE               = 30;
    public final static String PUSH_ATTR_CAMPAIGN_ID            = "cid";
    public final static String PUSH_ATTR_TRIGGER_DELAY          = "timeDelay";
    public final static String PUSH_ATTR_IS_TEST_CAMPAIGN        = "isTest";
    public static final String IN_APP_TEMPLATE_TYPE_EMBEDDED    = "EMBEDDED";
    public static final String IN_APP_TEMPLATE_TYPE_POP_UP      = "POP_UP";
    public static final String IN_APP_TEMPLATE_TYPE_SELF_HANDLED = "SELF_HANDLED";
    public static final String IN_APP_TEMPLATE_TYPE_FULL_SCREEN = "FULL_SCREEN";
    public static final String IN_APP_RATING_ATTRIBUTE          = "rating";
    public static final String IN_APP_CAMPAIGN_TYPE_GENERAL     = "general";
    public static final String IN_APP_CAMPAIGN_TYPE_SMART       = "smart";
    public static final String IN_APP_CAMPAIGN_STATUS_ACTIVE    = "ACTIVE";
    public static final String IN_APP_CAMPAIGN_STATUS_IN_ACTIVE = "IN_ACTIVE";
    /**
     * 60 days × 86,400 seconds per day = 5,184,000.
     */
    public static final long SIXTY_DAYS_SECONDS                 = 5184000;
    public static final String INAPP_LIB_VERSION                = "5.2.3";
    public static final String ERROR_CODE_GLOBAL_CONTROL_GROUP  = "E001";

    /**
     * Although written without public, these fields are, like every interface field, implicitly
     * public static final.
     */
    static final String ERROR_MESSAGE_TEST_CAMPAIGN                 = "Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support.";
    static final String ERROR_MESSAGE_COULD_NOT_CREATE_VIEW        = "Something went wrong in creating the in-app view. Cannot show in-app.\nTry again or Contact MoEngage Support.\n";
    static final String ERROR_MESSAGE_INAPP_EXCEEDING_DEVICE_DIMENSION = "Created in-app exceeds screen dimensions.\n Cannot show in-app, please check and edit the in-app template on MoEngage Dashboard.";
    static final String ERROR_MESSAGE_UNSUPPORTED_ORIENTATION           = "Cannot show in-app in the current orienation";
    static final String ERROR_MESSAGE_UNSUPPORTED_TABLET                = "Cannot show in-app on Tablet devices.";

    /**
     * 15 * 60 evaluates to 900; DEFAULT_GLOBAL_DELAY_IN_APP below has the same value.
     */
    static final long DEFAULT_API_SYNC_INTERVAL = 15 * 60;
    static final long DEFAULT_LAST_SYNC_TIME = 0;
    static final long DEFAULT_GLOBAL_DELAY_IN_APP = 15 * 60;

    /**
     * HTML_CONTAINER_ID is this base plus 1; HtmlViewEngine sets it on its root container.
     */
    public static final int CONTAINER_BASE_ID = 20000;

    /* View Ids */
    public static final int HTML_CONTAINER_ID = 20001;
}
