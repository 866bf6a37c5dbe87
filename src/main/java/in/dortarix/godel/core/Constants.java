/*
 * Holds the shared string keys, log tags, flags and enums used across the core package. The string
 * keys are plain text used as names for preferences, config entries and JSON fields. The
 * AcsInterfaceConstants values are the actions that FnInvokerThread.run turns into calls on the
 * browser fragment. The Bank, retry, timer and animation enums only name choices and carry no
 * behaviour of their own.
 */
package in.dortarix.godel.core;

public class Constants {
    public static final String GODEL_TAG = "Godel";

    public static final String GODEL_DEBUG_TAG = "GodelDebug";

    public static final String MGS_ID_PREFERENCES = "msgID";

    public static final String CITIBANK_SENDER_ID = "CITIBK";

    /**
     * The doubled backslash leaves a real backslash character in the value, just before the comma,
     * so the stored text is not the same as the plain sentence.
     */
    public static final String CITIBANK_DECLINE_MESSAGE_STRING = "Request unsuccessful\\, the combination of Mobile Number";

    public static final String OTP = "otp";

    public static final String STATUS = "status";

    public static final String AUTO = "auto";

    public static final String MANUAL = "manual";
    
    /**
     * These two booleans only give names to false and true, so passing either one is the same as
     * passing the literal.
     */
    public static final boolean HELP_NOT_VISIBLE = false;

    public static final boolean HELP_VISIBLE = true;

    /**
     * The value is the four-letter text "NULL", not a null reference, so a check for no image must
     * compare text with equals rather than test for null.
     */
    public static final String NO_HELP_IMAGE_URL = "NULL";
    
    public static final String OTP_DENIED_ALERT_MESSAGE = "Unable to get OTP";

    public static final String OTP_COPY_HINT = "Copy the OTP message. OTP will be auto filled when you come back.";

    /**
     * The value is used as a preference key rather than shown to the user.
     */
    public static final String FLAG_SHOWN_TOAST_FOR_OTP_COPY_HINT = "PREFS_TOAST_FOR_OTP_COPY_HINT";

    public static final String STATUS_RULES = "status_rules";

    public static final String OTP_RULES = "otp_rules";
    
    public static final String LOG_STATUS_MESSAGES= "log_status_messages";

    
    /**
     * FnInvokerThread.run compares the action against these values by identity in a single if-else
     * chain, so only the first matching branch runs. Each value's position in the args array
     * depends on its branch there.
     */
    public enum AcsInterfaceConstants {
        SHOW_TOAST,
        CREATE_UBER,
        DISMISS_UBER,
        SHOW_RETRY_OPTIONS,
        RESET_OTP_FRAGMENT_TO_WAITING_STATE,
        SCROLL_TO,
        SHOW_RELOAD_DIALOG,
        RELOAD,
        GO_BACK,
        GO_FORWARD,
        LOAD_FIRST_PAGE,
        STOP_LOADING,
        LOAD_URL,
        POST_URL,
        DISMISS_RELOAD_DIALOG,
        SHOW_CANCEL_TRANSACTION_DIALOG,
        REQUEST_KEYBOARD_SHOW,
        REQUEST_NUMERIC_KEYBOARD_SHOW,
        REQUEST_PASSWORD_KEYBOARD_SHOW,
        REQUEST_KEYBOARD_HIDE,
        DISABLE_OTP_OPTION,
        DISABLE_PASSWORD_OPTION,
        SHOW_NETBANKING_DEFAULT_FRAGMENT,
        SHOW_NETBANKING_CUSTOMERID_FRAGMENT,
        SHOW_PASSWORD_HELPER_FRAGMENT,
        SHOW_GENERIC_PASSWORD_FRAGMENT,
        SHOW_ACS_OPTIONS,
        SHOW_SINGLE_ACS_OPTION,
        SHOW_OTP_FRAGMENT,
        REMOVE_FRAGMENT,
        HIDE_DUI,
        SET_PASSWORD_VALUE,
        HIDE_PASSWORD_HELPER,
        HIDE_ASSISTANCE_FRAGMENT,
        SHOW_WAITING_FRAGMENT,
        CHANGE_NEXT_ACTION_TEXT,
        REQUEST_PHONE_KEYBOARD_SHOW,
        HIDE_BLUR,
        SET_CUSTOMERID_CHECKBOX_STATE,
        SET_JAVASCRIPT_TO_OPEN_WINDOWS,
        SEND_DATA_TO_ACS,
        SHOW_UBER,
        DESTROY_UBER,
        SHOW_CUSTOM_HELP_DIALOG,
        SEND_DATA_TO_UBER,
        SHARE_CONTENT,
        SEND_SMS,
        CANCEL_CURRENT_TRANSACTION,
        SEND_SMS_IF_PERMISSION,
        CHANGE_UBER_VISIBILITY,
        /**
         * When run meets this value, it opens the cancel dialog and then sets the session
         * timestamp to 0, in that order.
         */
        GK_UNDEFINED_BP
    }

    public enum StringStyles {
        STRING_BOLD,
    }

    public enum CountdownTimerFragment {
        WAITING_30_SECONDS,
        WAITING_5_SECONDS,
    }

    public enum RetryOptionType {
        ENTER_MANUALLY,
        WAIT_MORE,
        REGENERATE_OTP
    }

    public enum AnimationType {
        ANIMATION_TYPE_HEIGHT,
        ANIMATION_TYPE_PADDING,
    }

    public enum CustomerIdPersistType {
        STORE,
        FORGET,
    }

    /**
     * These are lower-case key names, apart from NA and NUMBER_OF_EXTRA_PARAMETERS_ALLOWED, and
     * they hold no values of their own.
     */
    public static final String LINK_SESSION = "link_session";
    public static final String ON_SCREEN_DISPLAY_ENABLED = "on_screen_display_enabled";
    public static final String ACS_FIRSTRUN = "acs_firstrun";
    public static final String AUTO_SUBMIT_OTP_ENABLED = "auto_submit_otp_enabled";
    public static final String GLOBAL_EXCEPTION_HANDLING = "global_exception_handling";
    public static final String REMOVE_OTP_FRAGMENT_AFTER_FIRST_SUBMISSION = "remove_otp_fragment_after_first_submission";
    public static final String OTP_FIRSTRUN = "otp_firstrun";
    public static final String HIDE_PRESS_AND_HOLD_BUTTON = "hide_press_and_hold_button";
    public static final String LOG_SCROLL = "log_scroll";
    public static final String LOG_SWIPE = "log_swipe";
    public static final String LOG_TYPING_BEHAVIOUR = "log_typing_behaviour";
    public static final String LOG_MOVEMENT_DETECTION = "log_movement_detection";
    public static final String NA = "NA";
    public static final String LOSE_CONFIG = "lose_config";
    public static final String UNKNOWN_BANK = "unknown_bank";
    public static final String NUMBER_OF_EXTRA_PARAMETERS_ALLOWED = "numberOfExtraParametersAllowed";

    /**
     * Code that stores or compares ordinal() depends on this declaration order, so new banks
     * should be added only at the end.
     */
    public enum Bank {
        KOTAK, CITI, ICICIDC, ICICICC, HDFC, SCB, HSBC, ICICINB, SBINB, CITINB, KOTAKNB
    };

    /**
     * The class only holds int constants. It is abstract and never instantiated, so the levels are
     * read as Constants.LogLevel.X.
     */
    public abstract class LogLevel {
        /**
         * The levels rise 0, 1, 2 from LEVEL_EVERYTHING to LEVEL_MANDATORY, so any code that
         * compares them numerically depends on this order.
         */
        public static final int LEVEL_EVERYTHING = 0;

        public static final int LEVEL_MINIMAL = 1;

        public static final int LEVEL_MANDATORY = 2;

    }
}
