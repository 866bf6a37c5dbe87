/*
 * Carries one queued action with its string arguments and, when run, turns it into one call on a
 * DortarixBrowserFragment. The constructor only stores the fragment, the action and the args array.
 * run then walks an if-else chain on the action and reads args by position. Depending on the
 * branch it reads them as plain text, as JSON, as floats or as booleans. Nothing in this class
 * says which thread runs it. Most branches do not catch errors, so a short args array or bad
 * numeric text is thrown to whoever runs the Runnable.
 */
package in.dortarix.godel.core;

import android.widget.Toast;

import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.SessionInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class FnInvokerThread implements Runnable{
    public static final String TAG = FnInvokerThread.class.getName();
    /**
     * The three fields are public and not final, so another caller can change them before run
     * executes.
     */
    public DortarixBrowserFragment browserFragment;
    public Constants.AcsInterfaceConstants action;
    public String[] args;

    public FnInvokerThread(DortarixBrowserFragment browserFragment,
            Constants.AcsInterfaceConstants action, String[] args) {
        this.action = action;
        this.browserFragment = browserFragment;
        // The args array is stored as given, so later changes the caller makes to its elements
        // show up when run reads them.
        this.args = args;
    }

    @Override
    public void run() {
        // The toast shows args[0] and uses the fragment's browser context.
        if(action == Constants.AcsInterfaceConstants.SHOW_TOAST) {
            Toast.makeText(browserFragment.getBrowserContext(), args[0], Toast.LENGTH_SHORT).show();

        }
        else if(action == Constants.AcsInterfaceConstants.CREATE_UBER) {
            // The try catches every Exception, not only a JSON error. A null uberController, a
            // missing args[2] or bad JSON in args[1] is therefore only logged, and the uber is not
            // shown.
            try{
                JSONObject props = new JSONObject(args[1]);
                browserFragment.uberController.showUber(args[0], props, args[2]);
            } catch(Exception e){
                DortarixLogger.logException(TAG, "Error while parsing properties " + args[1],e);
            }
        } else if(action == Constants.AcsInterfaceConstants.DISMISS_UBER) {
            // Unlike CREATE_UBER, this branch checks uberController for null and does nothing when
            // it is null.
            if(browserFragment.uberController != null)
                browserFragment.uberController.onDismiss3();
        } else if(action == Constants.AcsInterfaceConstants.SHOW_RETRY_OPTIONS) {
            browserFragment.showRetryOptionsDialog();
        } else if(action == Constants.AcsInterfaceConstants.RESET_OTP_FRAGMENT_TO_WAITING_STATE) {
            browserFragment.resetOtpFragment();
        } else if(action == Constants.AcsInterfaceConstants.SCROLL_TO) {
            // Each coordinate is parsed as a float and then rounded up. For example, "10.2"
            // becomes 11 and "-3.7" becomes -3. Text that is not a number throws a
            // NumberFormatException, which nothing here catches.
            browserFragment.getWebView().scrollTo((int) Math.ceil(Float.parseFloat(args[0])),
                    (int) Math.ceil(Float.parseFloat(args[1])));
        } else if(action == Constants.AcsInterfaceConstants.SHOW_RELOAD_DIALOG) {
            browserFragment.showReloadDialog();
        } else if(action == Constants.AcsInterfaceConstants.RELOAD) {
            browserFragment.reloadWebView();
        } else if(action == Constants.AcsInterfaceConstants.GO_BACK) {
            browserFragment.goBackWebView();
        } else if(action == Constants.AcsInterfaceConstants.GO_FORWARD) {
            browserFragment.goForwardWebView();
        } else if(action == Constants.AcsInterfaceConstants.LOAD_FIRST_PAGE) {
            browserFragment.loadFirstPage(false);
        } else if(action == Constants.AcsInterfaceConstants.STOP_LOADING) {
            browserFragment.stopWebLoading();
        } else if(action == Constants.AcsInterfaceConstants.LOAD_URL) {
            browserFragment.loadUrl(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.POST_URL) {
            try {
                // Only a JSONException is caught here. If args has fewer than two elements, the
                // error still leaves run.
                JSONObject postParams = new JSONObject(args[1]);
                browserFragment.postUrl(args[0], postParams);
            } catch(JSONException e) {
                DortarixLogger.logException(TAG, "Json Exception while posting url from JsInterface", e);
            }
        } else if(action == Constants.AcsInterfaceConstants.DISMISS_RELOAD_DIALOG) {
            // dismissReloadDialog is called on the class, not on the fragment object, unlike
            // showReloadDialog above.
            DortarixBrowserFragment.dismissReloadDialog();
        } else if(action == Constants.AcsInterfaceConstants.SHOW_CANCEL_TRANSACTION_DIALOG) {
            browserFragment.showCancelDialog();
        } else if(action == Constants.AcsInterfaceConstants.REQUEST_KEYBOARD_SHOW) {
            browserFragment.requestKeyboardShow(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.REQUEST_NUMERIC_KEYBOARD_SHOW) {
            browserFragment.requestNumericKeyboardShow(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.REQUEST_PASSWORD_KEYBOARD_SHOW) {
            browserFragment.requestPasswordKeyboardShow(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.REQUEST_KEYBOARD_HIDE) {
            browserFragment.requestKeyboardHide(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.DISABLE_OTP_OPTION) {
            browserFragment.disableOtpOption();
        } else if(action == Constants.AcsInterfaceConstants.DISABLE_PASSWORD_OPTION) {
            browserFragment.disablePasswordOption();
        } else if(action == Constants.AcsInterfaceConstants.SHOW_NETBANKING_DEFAULT_FRAGMENT) {
            browserFragment.showNetbankingDefault();
        } else if(action == Constants.AcsInterfaceConstants.SHOW_NETBANKING_CUSTOMERID_FRAGMENT) {
            browserFragment.showNetbankingCustomerIdFragment(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.SHOW_PASSWORD_HELPER_FRAGMENT) {
            browserFragment.showPasswordHelper();
        } else if(action == Constants.AcsInterfaceConstants.SHOW_GENERIC_PASSWORD_FRAGMENT) {
            browserFragment.showGenericPassword();
        } else if(action == Constants.AcsInterfaceConstants.SHOW_ACS_OPTIONS) {
            browserFragment.showAcsOptions();
        } else if(action == Constants.AcsInterfaceConstants.SHOW_SINGLE_ACS_OPTION) {
            browserFragment.showSingleAcsOption(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.SHOW_OTP_FRAGMENT) {
            // SHOW_OTP_FRAGMENT goes through handleSmsPermissions and does not call a show method
            // directly.
            browserFragment.handleSmsPermissions();
        } else if(action == Constants.AcsInterfaceConstants.REMOVE_FRAGMENT) {
            browserFragment.removeFragment(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.SET_PASSWORD_VALUE) {
            browserFragment.setPasswordValue(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.HIDE_PASSWORD_HELPER) {
            browserFragment.hidePasswordHelper();
        } else if(action == Constants.AcsInterfaceConstants.HIDE_ASSISTANCE_FRAGMENT) {
            browserFragment.hideAssistant();
        } else if(action == Constants.AcsInterfaceConstants.SHOW_WAITING_FRAGMENT) {
            browserFragment.showWaitingFragment();
        } else if(action == Constants.AcsInterfaceConstants.CHANGE_NEXT_ACTION_TEXT) {
            browserFragment.changeNextActionText(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.REQUEST_PHONE_KEYBOARD_SHOW) {
            browserFragment.requestPhoneKeyboardShow(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.HIDE_BLUR) {
            browserFragment.hideBlur();
        } else if(action == Constants.AcsInterfaceConstants.SET_CUSTOMERID_CHECKBOX_STATE) {
            // Boolean.valueOf returns true only for the text "true" in any letter case. Any other
            // text, including null, gives false, so a bad value quietly clears the checkbox.
            browserFragment.setCustomerIdCheckboxState(Boolean.valueOf(args[0]).booleanValue());
        } else if(action == Constants.AcsInterfaceConstants.SET_JAVASCRIPT_TO_OPEN_WINDOWS) {
           browserFragment.setJavascriptToOpenWindows(Boolean.valueOf(args[0]).booleanValue());
        } else if(action == Constants.AcsInterfaceConstants.SEND_DATA_TO_ACS) {
            // args[0] is the data, and args[1] is read as a boolean using the same "true"-only
            // rule.
            browserFragment.sendDataToAcs(args[0], Boolean.valueOf(args[1]).booleanValue());
        } else if(action == Constants.AcsInterfaceConstants.SEND_DATA_TO_UBER) {
            browserFragment.sendDataToUber(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.SHOW_UBER) {
            if(browserFragment.uberController != null) {
                // The refresh receives args[0] as a boolean, so "TRUE" gives true and "yes" gives
                // false.
                browserFragment.uberController.refreshUber(Boolean.valueOf(args[0]).booleanValue());
            }
        } else if(action == Constants.AcsInterfaceConstants.DESTROY_UBER) {
            if(browserFragment.uberController != null)
                browserFragment.uberController.dismissUber();
        } else if(action == Constants.AcsInterfaceConstants.SHOW_CUSTOM_HELP_DIALOG) {
            browserFragment.showCustomHelpDialog(args[0], args[1]);
        } else if(action == Constants.AcsInterfaceConstants.SHARE_CONTENT) {
            browserFragment.shareContent(args[0]);
        } else if(action == Constants.AcsInterfaceConstants.SEND_SMS) {
            browserFragment.sendSms(args[0], args[1]);
        } else if(action == Constants.AcsInterfaceConstants.CANCEL_CURRENT_TRANSACTION) {
            // The fixed text "acs" is passed to cancelTransaction to mark where the cancellation
            // came from.
            browserFragment.cancelTransaction("acs");
        } else if(action == Constants.AcsInterfaceConstants.CHANGE_UBER_VISIBILITY) {
            if(browserFragment.uberController != null && browserFragment.uberController.getUber() != null) {
                // args[0] chooses which uber command to run. If it matches none of the three
                // dialog names, command stays the empty string and that empty string is still
                // passed to handleCommand.
                String command = "";
                if("onJsAlert".equals(args[0])) {
                    command = browserFragment.uberController.getUber().getAlertCommand();
                } else if("onJsConfirm".equals(args[0])) {
                    command = browserFragment.uberController.getUber().getConfirmCommand();
                } else if("onJsPrompt".equals(args[0])) {
                    command = browserFragment.uberController.getUber().getPromptCommand();
                }
                browserFragment.uberController.handleCommand(command);
            }
        } else if(action == Constants.AcsInterfaceConstants.GK_UNDEFINED_BP) {
            // The cancel dialog is shown first, and only then is the session timestamp set to 0L.
            browserFragment.showCancelDialog();
            SessionInfo.getInstance().setTimestamp(0L);
        }
    }

}
