/*
 * Manages one waiting dialog shown over a browser fragment while pages load. showDialog first
 * checks config and fragment state to decide whether the dialog is suppressed. If not,
 * createDialog builds a new dialog whose layout and type come from the fragment's branding
 * version. onUrlLoaded later starts a one-shot CountDownTimer that destroys the showing dialog
 * after a per-host or default delay, read from values that loadConfig stores. A static instance is
 * shared through getInstance, and release clears it only after the session has ended.
 */
package in.dortarix.godel.ui.dialog;

import android.os.CountDownTimer;

import in.dortarix.godel.R;
import in.dortarix.godel.core.ConfigService;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.util.FragmentConfig;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.OtpUtil;
import in.dortarix.godel.util.SessionInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class DortarixWaitingDialogManager {

    public static final String TAG = DortarixWaitingDialogManager.class.getCanonicalName();
    public static DortarixWaitingDialogManager instance;

    public DortarixWaitingDialog dialog;
    public DortarixBrowserFragment browserFragment;
    public boolean dialogSuppressed = false;
    /**
     * Static default delay in milliseconds, shared by all instances; loadConfig replaces it only
     * with configured values of at least 100.
     */
    public static long dismissThreshold = 100;
    /**
     * Incremented by every createDialog call; while it is zero, an active transaction suppresses
     * the dialog.
     */
    public int transactionCount = 0;
    public boolean turnOffBetweenTransaction = false;

    public JSONObject brandingConfig = null;
    public JSONArray thresholdConfig = null;

    public CountDownTimer dismissTimer;
    public static boolean dialogEnabled;

    /**
     * Returns true only when the waiting-dialog config is non-empty and its
     * progress_dialog_enabled is false; a missing key throws, is logged, and leaves the dialog
     * allowed.
     */
    private boolean isProgressDialogDisabled() {
        try {
            JSONObject configObj = ConfigService.getInstance().getConfigForWaitingDialog();
            if (OtpUtil.isNotEmpty(configObj))
                return !configObj.getBoolean("progress_dialog_enabled");
        } catch (Exception e) {
            DortarixLogger.logException(TAG, "Exception while fetching progress_dialog_enabled config", e);
        }

        return false;
    }

    /**
     * Clears the singleton and releases the dialog only once the session has ended; before that,
     * calls leave all state in place.
     */
    public void release() {
        if (DortarixBrowserFragment.sessionEnded) {
            instance = null;
            browserFragment = null;
            if (dialog != null) dialog.release();
        } else {
            DortarixLogger.logDebug(TAG, "Stopping reset singleton of Dortarix Waiting Dialog Manager");
        }
    }

    /**
     * Nulling the field after cancelling makes repeated calls no-ops.
     */
    public void cancelDismissTimer() {
        if (dismissTimer != null) {
            dismissTimer.cancel();
            dismissTimer = null;
        }
    }

    public void destroyPendingDialogs() {
        if (dialog != null) {
            dialog.destroy();
            DortarixLogger.logInfo(TAG, "Destroying Pending waiting Dialogs");
        }
    }

    public static void setDialogEnabled(boolean dialogEnabled) {
        DortarixWaitingDialogManager.dialogEnabled = dialogEnabled;
    }

    public JSONObject getBrandingConfig() {
        return brandingConfig;
    }

    /**
     * Drops the current instance without touching its dialog, then builds a new one bound to
     * jBrowser.
     */
    public static void reinitialize (DortarixBrowserFragment jBrowser) {
        instance = null;
        getInstance(jBrowser);
    }

    /**
     * Locking on the class makes concurrent callers get the same instance; once an instance
     * exists, the fragment argument is ignored.
     */
    public static DortarixWaitingDialogManager getInstance(DortarixBrowserFragment fragment) {
        synchronized (DortarixWaitingDialogManager.class) {
            if (instance == null) {
                instance = new DortarixWaitingDialogManager(fragment);
            }
            return instance;
        }
    }

    /**
     * Sets the static dialogEnabled flag, so creating any instance turns dialogs back on for all
     * callers.
     */
    public DortarixWaitingDialogManager(DortarixBrowserFragment fragment) {
        browserFragment = fragment;
        setDialogEnabled(true);
    }

    /**
     * Message text sits at even indices, each followed by a number; updateMessages overwrites
     * indices 0 and 2, and this same array is passed to every dialog.
     */
    public Object[] messages = {
        "Processing Your Request", 10000,
        "Still Working ...", 20000
    };
    public Object[] defaultMessages = {
        "Processing with Your Bank", 10000,
        "Still Working ...", 20000
    };

    /**
     * Each entry is replaced only when FragmentConfig returns a non-null value, so text set
     * earlier persists.
     */
    private void updateMessages() {
        String processing = FragmentConfig.getValue("waiting_dialog_processing");
        if (processing != null) messages[0] = processing;
        String stillProcessing = FragmentConfig.getValue("waiting_dialog_still_processing");
        if (stillProcessing != null) messages[2] = stillProcessing;
    }

    // Returns True, if dialog is suppressed.
    private boolean isDialogSuppressed(String url) {
        // excludePattern is compiled once and then cached, so later config changes to
        // exclude_domains are not picked up; turnOffBetweenTransaction is read again on every
        // call, and keeps its previous value if the key is missing.
        try {
            JSONObject configObj = ConfigService.getInstance().getConfigForWaitingDialog();
            if (OtpUtil.isNotEmpty(configObj)) {
                if (excludePattern == null && !configObj.optString("exclude_domains").isEmpty()) excludePattern = Pattern.compile(configObj.optString("exclude_domains"));
                turnOffBetweenTransaction = configObj.getBoolean("turn_off_between_transaction");
            }
        } catch (Exception e) {
            DortarixLogger.logException(TAG, "Exception while getting turn_off_between_transaction", e);
        }

        // Order matters: the first two branches set dialogSuppressed, and because no code clears
        // it, the third branch keeps every later call suppressed for this instance.
        if ((transactionCount == 0 || turnOffBetweenTransaction) && SessionInfo.getInstance().isTransactionActive()) {
            dialogSuppressed = true;
            return true;
        } else if (isProgressDialogDisabled()) {
            return dialogSuppressed = true;
        } else if (dialogSuppressed) {
            return dialogSuppressed;
        } else {
            boolean isPatternMatch = false;
            String portal = null;
            Matcher matcher = urlPattern.matcher(url);
            if (matcher.matches()) {
                portal = matcher.group(1);
            }
            // find() means the exclude pattern only has to match part of the host, not the whole
            // host.
            isPatternMatch = portal != null && excludePattern != null && excludePattern.matcher(portal).find();

            boolean fallbackDialogMerchantName = portal != null
                && browserFragment.isFallbackDialogMerchant(portal)
                && (!browserFragment.isFallbackDialogExcluded(portal));

          DortarixLogger.logDebug(TAG, "DialogEnabled; " + String.valueOf(browserFragment.isDialogEnabled()));
          // Only v3 also suppresses the dialog for fallback-dialog merchants; every version
          // suppresses it when the fragment disables dialogs, when an overlay is active, or when
          // the host is excluded.
          if (browserFragment.getBrandingVersion() != null && browserFragment.getBrandingVersion().equals("v3"))
          {
            return (!browserFragment.isDialogEnabled() || browserFragment.getActiveOverlay() != null 
                || isPatternMatch || fallbackDialogMerchantName );
          } else {
            return (!browserFragment.isDialogEnabled() || browserFragment.getActiveOverlay() != null 
                || isPatternMatch);
          }
        }
    }

    public String[] hostList = null;

    /**
     * Group 1 is everything between the scheme and the first '/', '?' or ';', so a port such as
     * "a.com:8443" stays in the host.
     */
    public Pattern urlPattern = Pattern.compile("https?:\\/\\/([^/?;]*).*");
    public Pattern excludePattern = null;

    /**
     * Picks a layout resource id and a dialog type from the branding setup, then replaces the
     * current dialog. transactionCount is incremented first, which ends the first-transaction
     * suppression rule.
     */
    private void createDialog(String url) {
        updateMessages();
        transactionCount++;

        DortarixLogger.logInfo(TAG, "Creating Generic Waiting Dialog");

        // Zero means no layout chosen; the check after the branching turns any remaining zero into
        // the generic layout.
        int resourceId = 0;
        DortarixBranding.WaitingDialogType type = DortarixBranding.WaitingDialogType.GENERIC_DORTARIX_DIALOG;
        String host = null;
        String portal = null;

        try {
            // host is read only by the v2 branch, and stays null when the URL cannot be parsed.
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            DortarixLogger.logWarning(TAG, "Exception while parsing URL for waiting Dialog");
        }

        DortarixBranding branding = null;

        if (browserFragment.isBrandingEnabled()) {
            if (browserFragment.getBrandingVersion() != null && browserFragment.getBrandingVersion().equals("v3"))
            {
                DortarixBrandingV3 dialogBranding = null;
                try {
                  // v3 takes the portal from the fragment's current URL, not from the url
                  // argument; a failed cast is caught and leaves resourceId at 0.
                  if (browserFragment.getBranding()!=null) {
                      dialogBranding = ((DortarixBrandingV3)browserFragment.getBranding());
                  } 
                  if (browserFragment.getCurrentUrl()!=null) {
                      Matcher matcher = urlPattern.matcher(browserFragment.getCurrentUrl());
                      if (matcher.matches()) {
                          portal = matcher.group(1);
                      }
                  }
                  boolean fallbackDialogMerchantName = browserFragment.isFallbackDialogMerchant(portal);
                  fallbackDialogMerchantName = fallbackDialogMerchantName && (!browserFragment.isFallbackDialogExcluded(portal));

                  // The 1 here only marks that a fallback merchant matched; the next step replaces
                  // it with the generic layout or the branding layout.
                  resourceId =  (fallbackDialogMerchantName && 
                    (portal!=null)) ? 1 : 0;
                } catch (Exception e) {
                   DortarixLogger.logThrowable(TAG, e);
                }
                branding = dialogBranding;

                // The generic layout is used unless a fallback merchant matched and the v3
                // branding object is present.
                if (resourceId == 0 || !browserFragment.isBrandingEnabled() || dialogBranding == null) {
                    //Will show generic dortarix dialog
                    resourceId = R.layout.dortarix_generic_loading;
                    browserFragment.onGenericDialogSelected();
                    type = DortarixBranding.WaitingDialogType.GENERIC_DORTARIX_DIALOG;
                } else {
                    resourceId = dialogBranding.createWaitingDialogWithLayout();
                    type = DortarixBranding.WaitingDialogType.V3_MERCHANT_DIALOG;
                }

            } else if (browserFragment.getBrandingVersion() != null && browserFragment.getBrandingVersion().equals("v2")) {
                DortarixBrandingV2 dialogBranding = null;

                try {
                    if (browserFragment.getBranding() != null) {
                        dialogBranding = ((DortarixBrandingV2) browserFragment.getBranding());
                        branding = dialogBranding;
                    }
                } catch (Exception e) {
                    DortarixLogger.logExceptionQuietly(TAG, "Branding Version and Branding Object set do not match", e);
                }

                // For a fallback-merchant host, v2 shows the start dialog until it has been shown
                // and the end dialog after that; for any other host it shows the start dialog only
                // if no branded dialog has been shown yet.
                if (browserFragment.isFallbackDialogMerchant(host) && (!browserFragment.isFallbackDialogExcluded(host))) {
                    if (!browserFragment.isStartDialogShown() && dialogBranding != null) {
                        resourceId = dialogBranding.createStartWaitingDialogWithLayout();
                        type = DortarixBranding.WaitingDialogType.V2_MERCHANT_SPECIFIC_DIALOG_START;
                    } else if ((dialogBranding != null )) {
                        resourceId = dialogBranding.createEndWaitingDialogWithLayout();
                        type = DortarixBranding.WaitingDialogType.V2_MERCHANT_SPECIFIC_DIALOG_END;
                    } else {
                        // Use Generic dialog
                        resourceId = R.layout.dortarix_generic_loading;
                        browserFragment.onGenericDialogSelected();
                        type = DortarixBranding.WaitingDialogType.GENERIC_DORTARIX_DIALOG;
                    }
                } else if (!browserFragment.isBrandedDialogShown() && dialogBranding != null) {
                    resourceId = dialogBranding.createStartWaitingDialogWithLayout();
                    type = DortarixBranding.WaitingDialogType.V2_MERCHANT_SPECIFIC_DIALOG_START;
                } else {
                    // Use generic dialog
                    resourceId = R.layout.dortarix_generic_loading;
                    browserFragment.onGenericDialogSelected();
                    type = DortarixBranding.WaitingDialogType.GENERIC_DORTARIX_DIALOG;
                }
            } else if (browserFragment.getBrandingVersion() != null && browserFragment.getBrandingVersion().equals("v1")) {
                // v1 always uses the custom layout, yet still reports a generic-dialog selection
                // to the fragment.
                resourceId = R.layout.dortarix_custom_waiting_dialog;
                browserFragment.onGenericDialogSelected();
                type = DortarixBranding.WaitingDialogType.V1_CUSTOM_WAITING_DIALOG;
            }

        } else {
            //Will show generic dortarix dialog
            resourceId = R.layout.dortarix_generic_loading;
            browserFragment.onGenericDialogSelected();
            type = DortarixBranding.WaitingDialogType.GENERIC_DORTARIX_DIALOG;
        }

        // Covers an unrecognised branding version, which leaves resourceId at 0, and a branding
        // layout call that returns 0.
        if (resourceId == 0) {
            //Will show generic dortarix dialog
            resourceId = R.layout.dortarix_generic_loading;
            browserFragment.onGenericDialogSelected();
            type = DortarixBranding.WaitingDialogType.GENERIC_DORTARIX_DIALOG;
        } 

        // The old dialog is released before the field is overwritten, so only one dialog is ever
        // referenced here.
        if (dialog != null) {
            dialog.release();
        }
        // branding is null unless the v2 or v3 cast succeeded.
        dialog = new DortarixWaitingDialog(browserFragment, resourceId, R.style.GenericDialogRoundedCorners, messages, type, branding);
    }

    public void showDialog(String url) {

        // isDialogSuppressed runs first, so its config refresh and sticky flag take effect even
        // when dialogEnabled is false.
        if (!isDialogSuppressed(url) && dialogEnabled) {
            // When a dialog is already showing, the pending dismiss timer is cancelled so that
            // this load keeps it open. For v2 fallback-merchant hosts the dialog is rebuilt, which
            // lets createDialog choose the start or end layout again.
            if ((dialog != null) && dialog.isShowing()) {
                cancelDismissTimer();

                if (browserFragment.getBrandingVersion() != null && browserFragment.getBrandingVersion().equals("v2")) {
                    try {
                        URL urlObject = new URL(url);
                        String host = urlObject.getHost();
                        if ((browserFragment.isFallbackDialogMerchant(host)) && (!browserFragment.isFallbackDialogExcluded(host)))
                        {
                          destroyPendingDialogs();
                          // only recreate dialog if context is not null.
                          if (browserFragment.getFragmentContext() != null) {
                              createDialog(url);
                          }
                        }
                    } catch (Exception e) {
                        DortarixLogger.logWarning(TAG, "Error in parsing Url while creating waiting dialog");
                    }
                }

                // In every other case the dialog already showing is reused unchanged.
                return;
                // we already have a dialog, so bail out unless we need to upgrade to start / end
            } else {
                // only create dialog if context is not null.
                if (browserFragment.getFragmentContext() != null) {
                  createDialog(url);
                }
            }
        } else {
            DortarixLogger.logDebug(TAG, "Not Showing Dialog");
        }
    }

    /**
     * All errors are ignored and earlier values are kept; a missing timer_threshold throws before
     * default_timer_threshold is read.
     */
    public void loadConfig() {
        try {
            brandingConfig = ConfigService.getInstance().getJSONObject("pg_custom_branding_dialog");
            if (brandingConfig != null) {
                thresholdConfig = brandingConfig.getJSONArray("timer_threshold");
                long defaultThreshold = brandingConfig.getLong("default_timer_threshold");
                // Configured values below 100 are ignored, so the default delay never drops under
                // 100 ms through this path.
                if (defaultThreshold >= 100) {
                    dismissThreshold = defaultThreshold;
                }
            }
        } catch (Exception e) {/* Ignore */}
    }

    /**
     * The timer is started only while a dialog is showing; each loaded URL starts a new one.
     */
    public void onUrlLoaded(String url, final String data) {
        if ((dialog != null) && dialog.isShowing()) {
            startDismissTimer(url, data);
        }
    }

    /**
     * Each entry of thresholdConfig maps host substrings to delays. Within one entry the last
     * matching key wins, and the first entry that changes the delay ends the search. For example,
     * with portal "secure.bank.com" and entries [{"bank":3000},{"secure":500}], the delay is 3000.
     * A match whose value equals the default does not end the search.
     */
    public void startDismissTimer(final String url, final String data) {
        long threshold = dismissThreshold;

        if (url != null) {
            try {
                if (thresholdConfig != null) {
                    Matcher matcher = urlPattern.matcher(url);
                    String portal = null;
                    if (matcher.matches()) {
                        portal = matcher.group(1);
                    }

                    if (portal != null) {
                        for (int i = 0; i < thresholdConfig.length(); i++) {
                            JSONObject map = ((JSONObject) thresholdConfig.get(i));
                            Iterator<String> keys = map.keys();
                            while (keys.hasNext()) {
                                String currentKey = keys.next();
                                long currentValue = map.getLong(currentKey);
                                if (portal.contains(currentKey)) {
                                    threshold = currentValue;
                                }
                            }

                            // We preferentially favour first match over default values, so handle this here
                            if (threshold != dismissThreshold) {
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                DortarixLogger.logException(TAG, "Exception while changing threshold value for dismiss timer of dialog", e);
            }
        }

        cancelDismissTimer();
        // The tick interval equals the whole duration and onTick does nothing, so only onFinish
        // acts.
        dismissTimer = new CountDownTimer(threshold, threshold) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                // The dialog field is read when the timer fires, so whichever dialog is current at
                // that moment gets destroyed.
                if (dialog != null) {
                    dialog.destroy();
                    DortarixLogger.logInfoWithData(TAG, "Destroying Waiting Dialog", data);
                }
            }
        };
        dismissTimer.start();
    }
}
