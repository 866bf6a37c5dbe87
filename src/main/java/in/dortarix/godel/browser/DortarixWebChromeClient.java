/*
 * Connects WebView page events back to the browser fragment. Console errors are logged, and a "GK
 * is not defined" error that arrives within a second of a back press triggers the GK_UNDEFINED_BP
 * action on the UI thread; DortarixWebViewClient.handleBackPress prints that text when its script
 * call fails. JavaScript alert, confirm and prompt dialogs each post CHANGE_UBER_VISIBILITY and
 * disable the waiting dialog. Alerts are also tracked and may be suppressed by ConfigService. Load
 * progress is animated onto the fragment's progress bar unless the "progress_bar" weblab is off.
 */
package in.dortarix.godel.browser;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.core.ConfigService;
import in.dortarix.godel.core.Constants;
import in.dortarix.godel.core.FnInvokerThread;
import in.dortarix.godel.core.WebLabService;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.ui.dialog.DortarixWaitingDialogManager;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.SessionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DortarixWebChromeClient extends WebChromeClient {

    public DortarixBrowserFragment browserFragment;

    /**
     * Static, so it holds the value from whichever instance reported progress most recently;
     * onProgressChanged writes it on every call.
     */
    public static int lastProgress = 0;

    public DortarixWebChromeClient(DortarixBrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }

    public static int getLastProgress() {
        return lastProgress;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String msg = String.format("Line: %s, Msg: %s", consoleMessage.lineNumber(),
                consoleMessage.message());
        // Nothing happens, not even logging, when the fragment or its activity is gone, because
        // the UI-thread post below needs the activity.
        if (browserFragment != null && browserFragment.resolveActivity() != null) {
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                if (msg.contains("GK is not defined")) {
                    long lastCall = SessionInfo.getInstance().getLastBackPressTime();
                    // A one-second window: with a back press at 5000 ms, an error at 5800 ms fires
                    // the action and one at 6200 ms does not.
                    if (System.currentTimeMillis() - lastCall <= 1000) {
                        browserFragment.resolveActivity().runOnUiThread(
                                new FnInvokerThread(browserFragment,
                                        Constants.AcsInterfaceConstants.GK_UNDEFINED_BP,
                                        new String[0]));
                    }

                }
                DortarixLogger.error("Godel", msg);
            } else {
                DortarixLogger.debug("Godel", msg);
            }
        }
        // Returning false leaves the message unhandled, so the WebView still does its own default
        // handling of it.
        return false;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        DortarixLogger.debug("Godel", "Javascript Alert: " + message);
        GodelTracker.getInstance().trackInfo("Javascript Alert: " + message);
        Event event =
                new Event().setCategory(Event.Category.GODEL).setAction(Event.Action.INFO)
                        .setLabel("js_alert").setValue(message);

        GodelTracker.getInstance().trackEvent(event);

        // Keeps only letters and lowercases them, so "Amount cannot be empty!" becomes
        // "amountcannotbeempty" and matches "cannotbe"; spacing and punctuation in the page text
        // do not affect matching.
        String simplified = message.replaceAll("[^A-Za-z]+", "").toLowerCase(Locale.ROOT);
        List<String> errorWords = new ArrayList<String>();

        errorWords.add("cannotbe");
        errorWords.add("invalid");

        boolean isUserError = false;
        for (String word : errorWords) {
            if (simplified.contains(word)) {
                isUserError = true;
            }
        }
        if (isUserError) {
            Event userErrorEvent =
                    new Event().setCategory(Event.Category.GODEL).setAction(Event.Action.INFO)
                            .setLabel("user_errors").setValue(message);

            GodelTracker.getInstance().trackEvent(userErrorEvent);
        }
        // Posted on every alert, before the suppression check, so it runs whether or not the
        // dialog is shown.
        browserFragment.resolveActivity().runOnUiThread(
                new FnInvokerThread(browserFragment,
                        Constants.AcsInterfaceConstants.CHANGE_UBER_VISIBILITY,
                        new String[]{"onJsAlert"}));
        // When suppressed, confirm() resolves the page's alert() call, and returning true keeps
        // the WebView from showing its own dialog; the waiting dialog stays enabled in that case.
        if (ConfigService.getInstance().shouldSuppressJsAlert(url, message)) {

            GodelTracker
                    .getInstance()
                    .recordEvent("suppressing_dialog", "Url: " + url + " ,Message: " + message);
            result.confirm();
            return true;
        }
        // Only reached when the WebView will show its default alert dialog.
        DortarixWaitingDialogManager.setDialogEnabled(false);
        return false;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // Confirm dialogs post two actions in order, SET_JAVASCRIPT_TO_OPEN_WINDOWS and then
        // CHANGE_UBER_VISIBILITY, each tagged "onJsConfirm".
        browserFragment.resolveActivity().runOnUiThread(
                new FnInvokerThread(browserFragment,
                        Constants.AcsInterfaceConstants.SET_JAVASCRIPT_TO_OPEN_WINDOWS,
                        new String[]{"onJsConfirm"}));

        browserFragment.resolveActivity().runOnUiThread(
                new FnInvokerThread(browserFragment,
                        Constants.AcsInterfaceConstants.CHANGE_UBER_VISIBILITY,
                        new String[]{"onJsConfirm"}));
        DortarixWaitingDialogManager.setDialogEnabled(false);
        // Return false so that the WebView shows its default dialog.
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult result) {
        browserFragment.resolveActivity().runOnUiThread(
                new FnInvokerThread(browserFragment,
                        Constants.AcsInterfaceConstants.CHANGE_UBER_VISIBILITY,
                        new String[]{"onJsPrompt"}));
        DortarixWaitingDialogManager.setDialogEnabled(false);
        // Return false so that the WebView shows its default dialog.
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        this.lastProgress = progress;
        // With no WebLabService instance the bar is still animated; only an instance that reports
        // "progress_bar" disabled hides it.
        if (WebLabService.getInstance() != null
                && !WebLabService.getInstance().isEnabled("progress_bar")) {
            browserFragment.getProgressBar().setVisibility(View.GONE);
        } else {
            if (progress < 100) {
                // A value lower than the bar shows means a new load began. For example, with the
                // bar at 80 and new progress 20, the bar jumps to 0 and animates up to 20 instead
                // of sliding backwards.
                if (progress < browserFragment.getProgressBar().getProgress()) {
                    browserFragment.getProgressBar().setProgress(0);
                }
                // Animates the bar's "progress" property over 500 ms, slowing toward the end; each
                // call starts its own animator.
                ObjectAnimator progressAnimator =
                        ObjectAnimator.ofInt(browserFragment.getProgressBar(), "progress", progress);
                progressAnimator.setDuration(500);
                progressAnimator.setInterpolator(new DecelerateInterpolator());
                progressAnimator.start();

                DortarixLogger.debug("DortarixWebChromeClient", "onProgressChanged: setting"
                        + " progress as " + progress);
            } else {
                // progress = 100
                browserFragment.getProgressBar().setProgress(progress);
                browserFragment.getProgressBar().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks for double the requested size, so 5 MB required gives a quota of 10 MB; the quota
     * argument is not used.
     */
    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
            WebStorage.QuotaUpdater quotaUpdater) {
        // Grant twice the required storage
        quotaUpdater.updateQuota(requiredStorage * 2);
    }
}
