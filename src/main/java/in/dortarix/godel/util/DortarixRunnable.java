/*
 * Runs one UI-side reaction chosen by the event string given at construction, with data holding
 * whatever that event needs. Config renewal success re-applies weblab attributes from the renewed
 * ConfigService, may re-show the on-screen display, and, only once the fragment's session has
 * ended, asks RemoteAssetService to renew every remote script and certificate source listed in the
 * config. Config failure, or a missing or unreadable remotes section, hides the display, shows an
 * error and disables godel through WebLabService. The other events forward to an OTPFragment or a
 * DortarixWaitingDialog.MessageTimer passed in data.
 */
package in.dortarix.godel.util;

import android.content.Context;
import android.widget.Toast;

import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.core.ConfigService;
import in.dortarix.godel.core.RemoteAssetService;
import in.dortarix.godel.core.WebLabService;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.ui.OTPFragment;
import in.dortarix.godel.ui.dialog.DortarixWaitingDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * The type of data depends on event: a String for weblabOffEvent, a Context for renewal success,
 * an OTPFragment for the OTP events and a MessageTimer for SHOW_MESSAGE. A mismatched pair throws
 * ClassCastException out of run, except in the OTP-denied branch, which catches everything.
 */
public class DortarixRunnable implements Runnable {
  public String event;
  public Object data;
  public final DortarixBrowserFragment fragment;
  public WebLabService weblab;
  public static String tag = DortarixRunnable.class.getName();
  public static String weblabOffEvent = "DISABLE_FRAGMENT_IF_WEBLAB_FALSE";
  public static String renewConfigSuccessEvent = "RENEW_CONFIG_SUCCESS";
  public static String renewConfigFailureEvent = "RENEW_CONFIG_FAILURE";

  public DortarixRunnable(String event, Object object, DortarixBrowserFragment fragment) {
    this.event = event;
    data = object;
    this.fragment = fragment;
    // The WebLabService singleton is captured once here and reused by every branch of run.
    weblab = WebLabService.getInstance();
  }

  @Override
  public void run() {
    // The constants are the receivers of equals, so a null or unknown event matches no branch and
    // run does nothing.
    if (weblabOffEvent.equals(event)) {
      fragment.hideOsd();
      fragment.showError("Weblab is off for " + (String) data);
    } else if (renewConfigSuccessEvent.equals(event)) {
      DortarixLogger.logDebug(tag, "renew Config success callback called");
      ConfigService configService = ConfigService.getInstance();
      // This runs before the isEnabled check below, so that check reads weblab state after it has
      // been given the renewed ConfigService.
      weblab.setAttributes((Context) data, configService);

      if (weblab.isEnabled("CHECK_WEBLAB_AFTER_RENEW")) {
        fragment.logVersionInfo();
        // The display is shown again only if one exists, is not already visible and the fragment
        // is still attached. This avoids a second copy and touching a detached fragment.
        if (fragment.getOnScreenDisplay() != null && !fragment.osdVisible && fragment.isAdded()) {
          fragment.showOnScreenDisplay(fragment.getOnScreenDisplay());
        }
      }

      // While the session is still live, run stops here after the weblab step, and no assets are
      // renewed.
      if (!fragment.isSessionEnded()) {
        return;
      }

      try {
        JSONObject remotes = ConfigService.getInstance().getJSONObject("remotes");
        if (remotes != null) {
          // Missing expected keys only produce warnings. The loop below renews whatever keys are
          // actually present, so one absent key does not stop the others.
          List<String> expectedKeys = new ArrayList<String>();
          expectedKeys.add("acs_js_source");
          expectedKeys.add("uber_js_source");
          expectedKeys.add("uber_html_source");
          for (String key : expectedKeys) {
            if (!remotes.has(key)) {
              DortarixLogger.logWarning(tag, "Expected key " + key + " is missing in config.");
            }
          }
          Iterator remoteKeys = remotes.keys();
          while (remoteKeys.hasNext()) {
            String key = (String) remoteKeys.next();
            // The fragment maps each config key to a source, which is renewed against the
            // application context of the fragment's activity.
            String source = fragment.resolveJsSource(key);
            DortarixLogger.logInfo(key, source);
            DortarixLogger.logDebug(tag, key + " determined from config.js: " + source);
            RemoteAssetService remoteAssetService = RemoteAssetService.getInstance();
            Context resolvedContext = fragment.resolveActivity().getApplicationContext();
            remoteAssetService.renewFile(source, resolvedContext);
          }
        } else {
          DortarixLogger.logError(tag, "Couldn't get remotes from config");
          fragment.showError("Couldn't get remotes from config");
          fragment.hideOsd();
          weblab.disableGodel("REMOTES_KEY_NOT_FOUND_IN_CONFIG");
        }

        // Certificate sources are renewed the same way as the remotes, but a missing section is
        // only logged.
        JSONObject certificates = ConfigService.getInstance().getJSONObject("certificates_location");
        if (certificates != null) {
          List<String> expectedKeys = new ArrayList<String>();
          expectedKeys.add("certificates_source");
          for (String key : expectedKeys) {
            if (!certificates.has(key)) {
              DortarixLogger.logWarning(tag, "Expected key " + key + " is missing in config.");
            }
          }
          Iterator certificateKeys = certificates.keys();
          while (certificateKeys.hasNext()) {
            String key = (String) certificateKeys.next();
            String source = fragment.resolveCertificateSource(key);
            DortarixLogger.logInfo(key, source);
            DortarixLogger.logDebug(tag, key + " determined from config.js: " + source);
            RemoteAssetService remoteAssetService = RemoteAssetService.getInstance();
            Context resolvedContext = fragment.resolveActivity().getApplicationContext();
            remoteAssetService.renewFile(source, resolvedContext);
          }
        } else {
          DortarixLogger.logError(tag, "Couldn't get certificate remotes from config");
        }

      } catch (Exception e) {
        DortarixLogger.logException(tag, "Expected 'remotes' key in config.", e);
        fragment.showError("Expected 'remotes' key in config.");
        fragment.hideOsd();
        weblab.disableGodel("REMOTES_KEY_NOT_FOUND_IN_CONFIG");
      }
    } else if (renewConfigFailureEvent.equals(event)) {
      DortarixLogger.logDebug(tag, "renew Config error callback called");
      fragment.showError("Loading of config failed");
      fragment.hideOsd();
      // The reason string passed to disableGodel tells a download failure apart from a missing
      // remotes key.
      weblab.disableGodel("CONFIG_DOWNLOAD_FAILED");
    } else if ("ON_OTP_RECEIVED".equals(event)) {
      ((OTPFragment)data).onOtpPopulated();
    } else if ("ON_TIMER_FINISH".equals(event)) {
      ((OTPFragment)data).showAfterTimerLayout();
    } else if ("ON_OTP_DENIED".equals(event)) {
      // Catching Throwable keeps a failure in the toast or the tracking call from leaving run.
      try {
        Toast.makeText(((OTPFragment) data).getActivity(), "Unable to get OTP", Toast.LENGTH_LONG).show();
        DortarixLogger.logDebug(tag, "State set to UNKNOWN: OTP denied");
        // The fallback is recorded as a GODEL category event, with the explanation as the value
        // under the label "reason".
        Event automationEvent = new Event()
            .setCategory(Event.Category.GODEL)
            .setAction(Event.Action.FALLBACK)
            .setLabel("reason")
            .setValue("State set to UNKNOWN: OTP denied");
        GodelTracker.getInstance().trackEvent(automationEvent);
      } catch (Throwable e) {
        DortarixLogger.logException(tag, "Exception while trying to handle otp denied event", e);
      }
    } else if ("SHOW_MESSAGE".equals(event)) {
      ((DortarixWaitingDialog.MessageTimer) data).showMessage(((DortarixWaitingDialog.MessageTimer) data).nextIndex());
    }
  }
}
