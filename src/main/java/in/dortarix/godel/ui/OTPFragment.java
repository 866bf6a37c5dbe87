/*
 * Shows an OTP assistant panel over the bank page while the payment waits for the OTP, finds the
 * OTP from SMS, and injects it into the page, either by itself after a countdown or when the user
 * approves. When the view is created the panel looks for a matching SMS twice: through OtpUtil,
 * and in the browser fragment's pending OTPs. It may also start a background Timer that polls
 * again. A counter CountDownTimer shows the seconds left and posts ON_TIMER_FINISH when it runs
 * out. An SMS found by either route sets receivedOtp and posts ON_OTP_RECEIVED to the UI thread.
 * onOtpPopulated then fills the view and starts the auto-submit countdown, or switches to manual
 * approval. State is shared through the parent DortarixBrowserFragment, so onAttach must run before
 * any other method.
 */
package in.dortarix.godel.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.browser.DortarixWebViewClient;
import in.dortarix.godel.core.Constants;
import in.dortarix.godel.core.OtpSms;
import in.dortarix.godel.core.WebLabService;
import in.dortarix.godel.util.FragmentConfig;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.DortarixRunnable;
import in.dortarix.godel.util.KeyValueStore;
import in.dortarix.godel.util.OtpUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Works as a child of DortarixBrowserFragment and handles its own clicks and long clicks. Cancelling
 * auto-submit is a long press, so a stray tap does not stop it.
 */
public class OTPFragment extends GodelFragment implements View.OnClickListener, View.OnLongClickListener {
    public static final String TAG = OTPFragment.class.getName();
    
    /**
     * The static timing values are shared by every instance, and loadConfig overwrites them with
     * the config values. A change therefore lasts beyond the fragment that loaded it.
     */
    public static int otpDelayMs = 10*1000;
    public static int counterDelayMs = 10*1000;
    public static int autoSubmitTimeMs = 5*1000;
    public static int waitMoreTimeMs = 30*1000;
    /**
     * The cast makes 365 a long before the multiplication, so the product is 31,536,000,000 ms
     * (one year). That is well past the int limit of 2,147,483,647, so an int product would have
     * overflowed.
     */
    public static long autoSubmitLifeMs = (long) 365*24*60*60*1000;
    /**
     * Default for the browser fragment's SMS back-read session time. onCreateView passes it on
     * when the config has no "sms_back_read_session_time".
     */
    public static long smsBackReadSessionTime = 0;
    /**
     * SMS reads never reach further back than 90 s before the moment the window is computed,
     * unless the session start gives a later lower bound.
     */
    public static long smsSessionWindowMs = 90*1000;
    /**
     * Set outside this code; onViewCreated starts polling only when it is true, and onDestroy
     * clears it.
     */
    public static boolean isPolling = false;
    public static String currentOtp = null;
    
    public TextView counterView;
    public TextView messageView;
    public TextView otpWaitingMessageView;
    public TextView waitingMessageView;
    public TextView doNotCloseView;
    public TextView receivedMessageView;
    public TextView submitCounterView;
    public TextView enterManuallyView;
    public TextView otpValueView;
    public Button approveButton;
    public Button stopAutoSubmitButton;
    public Button waitMoreButton;
    public Button regenerateButton;
    public DortarixBrowserFragment browserFragment;
    public DortarixWebViewClient webViewClient;
    public CountDownTimer autoSubmitTimer;
    public View rootView;
    public String receivedOtp;
    public KeyValueStore keyValueStore;
    /**
     * Duration in milliseconds for every height animation passed to animateView.
     */
    public final int animDuration = 550;
    public boolean enabled = true;
    public String[] waitMessages;
    /**
     * Lower bound, in epoch milliseconds, for the received time of an SMS. The browser's SMS read
     * delay is raised to it and never lowered.
     */
    public Long readSessionStart;
    /**
     * True when startCounter ran while the browser was paused; onResume then starts the prepared
     * counterTimer.
     */
    public boolean resumeTimerPending = false;
    public Timer pollingTimer;
    /**
     * Fixed OTP that is the fragment's latest filled SMS. An SMS whose OTP equals it is not picked
     * again, so one code is not filled twice.
     */
    public OtpSms emptySms = new OtpSms();
    public OtpSms lastFilledSms = null;
    public OtpSms otpSms;
    /**
     * Set from the "auto_submit_otp_enabled" web-lab flag in onCreateView. When it is false,
     * onOtpPopulated always goes to manual approval.
     */
    public boolean autoSubmitAvailable = true;
    // Auto-submit is suppressed once the user has cancelled it three times while the stored flag is still fresh
    private boolean isAutoSubmitSuppressed() {
        return keyValueStore != null && keyValueStore.getBooleanIfFresh("otp_auto_submit", autoSubmitLifeMs) != null && keyValueStore.getInt("cancel_auto_submit", 0) >= 3;
    }
    public CountDownTimer counterTimer;

    /**
     * Every value falls back to what is already there, so a missing key leaves the default or the
     * layout's text unchanged. Numeric keys must hold decimal integer strings, since parseInt and
     * parseLong throw NumberFormatException on anything else. This must run after the views are
     * found in onCreateView, because it writes to them.
     */
    private void loadConfig() {
        otpDelayMs = Integer.parseInt(FragmentConfig.getStringOrDefault("otp_delay", String.valueOf(otpDelayMs)));
        counterDelayMs = Integer.parseInt(FragmentConfig.getStringOrDefault("otp_counter_delay", String.valueOf(counterDelayMs)));
        autoSubmitTimeMs = Integer.parseInt(FragmentConfig.getStringOrDefault("otp_auto_submit_time", String.valueOf(autoSubmitTimeMs)));
        waitMoreTimeMs = Integer.parseInt(FragmentConfig.getStringOrDefault("otp_wait_more_time", String.valueOf(waitMoreTimeMs)));
        autoSubmitLifeMs = Long.parseLong(FragmentConfig.getStringOrDefault("auto_submit_otp_life", String.valueOf(autoSubmitLifeMs)));
        doNotCloseView.setText(FragmentConfig.getStringOrDefault("otp_do_not_close", doNotCloseView.getText().toString()));
        otpWaitingMessageView.setText(FragmentConfig.getStringOrDefault("otp_heading_text", otpWaitingMessageView.getText().toString()));
        waitingMessageView.setText(FragmentConfig.getStringOrDefault("otp_status_text", waitingMessageView.getText().toString()));
        regenerateButton.setText(FragmentConfig.getStringOrDefault("regenerate_otp_text", regenerateButton.getText().toString()));
        messageView.setText(FragmentConfig.getStringOrDefault("otp_sub_message", messageView.getText().toString()));
        approveButton.setText(FragmentConfig.getStringOrDefault("otp_approve_button_text", approveButton.getText().toString()));
        // The manual-entry link is read as HTML, so a configured value can carry its own markup,
        // like the underlined default.
        String html = FragmentConfig.getStringOrDefault("otp_enter_manually", "<u>Enter Manually</u>");
        enterManuallyView.setText(Html.fromHtml(html));
        receivedMessageView.setText(FragmentConfig.getStringOrDefault("otp_received_message", receivedMessageView.getText().toString()));
    }

    /**
     * Builds exactly three waiting messages. Each index takes "otp_text_0", "otp_text_1" or
     * "otp_text_2" from the config if set; otherwise it takes the same index of the
     * otpWaitMessages resource array. That array must therefore have at least three entries.
     */
    private void loadWaitMessages() {
        waitMessages = new String[3];
        for (int i = 0; i < 3; i++) {
            String configMessage = FragmentConfig.getString("otp_text_" + i);
            if (configMessage != null) {
                waitMessages[i] = configMessage;
            } else {
                waitMessages[i] = resolveActivity()
                        .getResources().getStringArray(R.array.otpWaitMessages)[i];
            }
        }
    }

    public OTPFragment() {
        super();
    }

    /**
     * Spins the wait icon endlessly around its own centre, from 0 to 350 degrees every 2100 ms at
     * constant speed.
     */
    private void startWaitAnimation() {
        ImageView waitAnimationView = (ImageView) rootView.findViewById(R.id.wait_animation);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 350, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2100);
        waitAnimationView.startAnimation(rotateAnimation);
        // setLayerType exists only from API level 11, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 11) {
           rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Posts the ON_TIMER_FINISH action to the browser's UI thread, but only while this fragment
     * still resolves an activity. A timer that fires after detach is then ignored.
     */
    private void onTimerFinish() {
        if (resolveActivity() != null) {
            browserFragment.resolveActivity()
            .runOnUiThread(
                new DortarixRunnable("ON_TIMER_FINISH", this, browserFragment));
        }
    }

    private void showWaitingLayout() {
        if (rootView != null) {
            View waitingLayout = rootView.findViewById(R.id.otp_waiting_layout);
            View afterTimerLayout = rootView.findViewById(R.id.after_timer_layout);
            waitingLayout.setVisibility(View.VISIBLE);
            afterTimerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the panel to its initial waiting state. Clearing lastFilledSms lets the same OTP be
     * accepted again. The counter is restarted with the browser's OTP timeout. Both row pairs get
     * WRAP_CONTENT heights again, undoing earlier height animations.
     */
    public void resetOtpView(){
        if (rootView != null) {
            otpValueView.setText("");
            lastFilledSms = null;
            View waitingLayout = rootView.findViewById(R.id.otp_waiting_layout);
            View otpContainer = rootView.findViewById(R.id.otp_layout);
            View afterTimerLayout = rootView.findViewById(R.id.after_timer_layout);
            waitingLayout.setVisibility(View.VISIBLE);
            otpContainer.setVisibility(View.GONE);
            afterTimerLayout.setVisibility(View.GONE);
            enterManuallyView.setVisibility(View.GONE);
            counterView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            otpWaitingMessageView.setVisibility(View.VISIBLE);
            messageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            messageView.setLayoutParams(messageView.getLayoutParams());
            otpWaitingMessageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            otpWaitingMessageView.setLayoutParams(otpWaitingMessageView.getLayoutParams());
            // When auto-submit is off or suppressed, the user must approve by hand, so the message
            // asks them to keep the app open.
            if (!autoSubmitAvailable || isAutoSubmitSuppressed()) {
                messageView.setText(FragmentConfig.getStringOrDefault("otp_do_not_minimize", "Note: Please do not minimize app"));
            }
            cancelTimers();
            restartCounter(browserFragment.getOtpTimeout());
            // The web view height is reset only when empty_view exists and is hidden.
            if (rootView.findViewById(R.id.empty_view) != null && rootView.findViewById(R.id.empty_view).getVisibility() == View.GONE) {
                browserFragment.resetWebViewHeight();
            }
            startWaitAnimation();
        }
    }

    public String getOtp() {
        return receivedOtp;
    }
    
    public boolean isActive() {
        return enabled;
    }

    /**
     * Switches from the auto-submit countdown to manual approval. The countdown row is hidden, the
     * received-message row is shown at natural height, and the stop button gives way to an enabled
     * approve button.
     */
    public void showManualEntry() {
        submitCounterView.setVisibility(View.GONE);
        receivedMessageView.setVisibility(View.VISIBLE);
        receivedMessageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        stopAutoSubmitButton.setVisibility(View.GONE);
        approveButton.setVisibility(View.VISIBLE);
        approveButton.setEnabled(true);
        messageView.setText(FragmentConfig.getStringOrDefault("otp_do_not_minimize", "Note: Please do not minimize app"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tells the web view client that an "OTPFragment" is ready, if a client was found in
        // onAttach.
        if (webViewClient != null) {
            webViewClient.notifyFragmentInitialized(OTPFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        browserFragment = (DortarixBrowserFragment) getParentFragment();
        webViewClient = browserFragment.getWebViewClientField();
        keyValueStore = new KeyValueStore(browserFragment.resolveActivity());
        currentOtp = "";
    }
    
    @Override
    public void onClick(View v){
        int vid = v.getId();
        if (vid == R.id.otp_enter_manually) {
            browserFragment.onRetryOptionSelected(Constants.RetryOptionType.ENTER_MANUALLY);
        }
        else if (vid == R.id.Regenerate_otp) {
            browserFragment.onRetryOptionSelected(Constants.RetryOptionType.REGENERATE_OTP);
        }
        else if (vid == R.id.wait_30s) {
            showWaitingLayout();
            browserFragment.onRetryOptionSelected(Constants.RetryOptionType.WAIT_MORE);
        }
        else if (vid == R.id.otp_approve_button) {
            cancelPolling();
            approveButton.setText("Processing...");
            approveButton.setEnabled(false);
            submitOtp(receivedOtp, "manual");
            OtpUtil util = new OtpUtil(browserFragment.resolveActivity());
            // Marks the SMS behind the OTP as used through OtpUtil.
            util.markOtpUsed(this.otpSms);
            Event clickEvent = new Event().setCategory(Event.Category.UI).setAction(Event.Action.CLICK).setLabel("approve_otp").setValue("otp_fragment");
            GodelTracker.getInstance().trackEvent(clickEvent);
            
            browserFragment.resetWebViewHeight();
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.dortarix_otp_fragment, container, false);
            approveButton = (Button) rootView.findViewById(R.id.otp_approve_button);
            regenerateButton = (Button) rootView.findViewById(R.id.Regenerate_otp);
            waitMoreButton = (Button) rootView.findViewById(R.id.wait_30s);
            stopAutoSubmitButton = (Button) rootView.findViewById(R.id.stop_auto_submit_button);
            submitCounterView = (TextView) rootView.findViewById(R.id.submit_otp_counter);

            browserFragment.setSmsBackReadSessionTime(Long.parseLong(FragmentConfig.getStringOrDefault("sms_back_read_session_time", String.valueOf(smsBackReadSessionTime))));
            // Uses the later of two lower bounds: session start minus SMS read start, or now minus
            // the 90 s window. For example, with now = 1,000,000 the window floor is 910,000. A
            // session-derived value of 950,000 wins, while 900,000 falls back to 910,000.
            if (browserFragment.getSessionStartTime() - browserFragment.getSmsReadStart() > System.currentTimeMillis() - smsSessionWindowMs) {
                DortarixLogger.logInfoWithData(TAG, "read_sms_from_session_start_time: ", "true");
                readSessionStart = browserFragment.getSessionStartTime() - browserFragment.getSmsReadStart();
            } else {
                DortarixLogger.logInfoWithData(TAG, "read_sms_from_session_start_time: ", "false");
                readSessionStart = System.currentTimeMillis() - smsSessionWindowMs;
            }
            // The browser's read delay only moves forward. SMS older than the new bound are
            // skipped by findExistingSms and findGhostSms.
            if (browserFragment.getSmsReadDelay() < readSessionStart) {
                browserFragment.setSmsReadDelay(readSessionStart);
            }

            otpWaitingMessageView = (TextView) rootView.findViewById(R.id.otp_waiting_message);
            waitingMessageView = (TextView) rootView.findViewById(R.id.waiting_message);
            receivedMessageView = (TextView) rootView.findViewById(R.id.otp_received_message);
            otpValueView = (TextView) rootView.findViewById(R.id.otp_value);
            doNotCloseView = (TextView) rootView.findViewById(R.id.do_not_close_text);
            messageView = (TextView) rootView.findViewById(R.id.otp_message);
            counterView = (TextView) rootView.findViewById(R.id.otp_counter);
            enterManuallyView = (TextView) rootView.findViewById(R.id.otp_enter_manually);

            startWaitAnimation();
            // Stays disabled until an OTP arrives and showManualEntry or cancelAutoSubmit enables
            // it.
            approveButton.setEnabled(false);
            
            enterManuallyView.setOnClickListener(this);
            regenerateButton.setOnClickListener(this);
            waitMoreButton.setOnClickListener(this);
            stopAutoSubmitButton.setOnLongClickListener(this);
            approveButton.setOnClickListener(this);

            loadConfig();

            // Auto-submit cancelled too often lately, so the message tells the user to keep the
            // app open instead.
            if (isAutoSubmitSuppressed()) {
                messageView.setText(FragmentConfig.getStringOrDefault("otp_do_not_minimize", "Note: Please do not minimize app"));
            }

            // Without a WebLabService instance, autoSubmitAvailable keeps its default of true.
            if (WebLabService.getInstance() != null) {
                autoSubmitAvailable = WebLabService.getInstance().isEnabled("auto_submit_otp_enabled");
                if (!autoSubmitAvailable) {
                    messageView.setText(FragmentConfig.getStringOrDefault("otp_do_not_minimize", "Note: Please do not minimize app"));
                }
            }

            loadWaitMessages();

            
            return rootView;
        } catch (NullPointerException npe) {
            return null;
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimers();
        cancelPolling();
        isPolling = false;
        currentOtp = null;
    }
    
    @Override
    public boolean onLongClick(View v) {
        final int vid = v.getId();
        boolean handled = false;
        if (vid == R.id.stop_auto_submit_button) {
            cancelAutoSubmit();
            handled = true;
        }
        // Only the stop button consumes the long press; any other view returns false.
        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeTimerPending && counterTimer != null) {
            counterTimer.start();
        }
        resumeTimerPending = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        browserFragment.registerFragmentView(view);
        browserFragment.adjustFragmentView(view);
        OtpSms existingOtpSms = findExistingSms(browserFragment.getSmsReadDelay());
        OtpSms potentialSms = findGhostSms(browserFragment.getSmsReadDelay());
        OtpSms tempSms = (existingOtpSms != null) ? existingOtpSms : potentialSms;
        if (isPolling){
            Event startSmsPolling = new Event().setCategory(Event.Category.GODEL).setAction(Event.Action.FALLBACK).setLabel("polling_start").setValue("Polling Started");
            GodelTracker.getInstance().trackEvent(startSmsPolling);
            startPolling();
        }
        if (receivedOtp == null) {
            restartCounter(browserFragment.getOtpTimeout());
        }
        if (tempSms != null) {
            try {
                onSmsReceived(tempSms);
            } catch (Exception e) {
                DortarixLogger.logException(TAG, "Exception while handling onOtpReceive - ", e);
            }
        }
    }

    /**
     * Returns the shared value, which loadConfig may have changed from the 30 s default.
     */
    public int getWaitMoreTimeMs() {
        return waitMoreTimeMs;
    }

    /**
     * Fields are set to null after cancelling, so onResume and later cancels see that no timer is
     * active.
     */
    public void cancelTimers() {
        if (counterTimer != null) {
            DortarixLogger.logDebug(TAG, "Cancelling timer " + counterTimer);
            counterTimer.cancel();
            counterTimer = null;
        }
        if (autoSubmitTimer != null) {
            DortarixLogger.logDebug(TAG, "Cancelling time " + autoSubmitTimer);
            autoSubmitTimer.cancel();
            autoSubmitTimer = null;
        }
    }

    /**
     * A cancelled java.util.Timer cannot be reused, which is why startPolling always builds a new
     * one. The field keeps the cancelled instance.
     */
    public void cancelPolling(){
        if(pollingTimer != null) {
            pollingTimer.cancel();
        }
    }

    /**
     * Polls for the OTP SMS on a java.util.Timer background thread. The default is every 10 s with
     * no initial delay. A value from the browser fragment wins over the config value. A malformed
     * config value is logged and keeps the default for that setting and any not yet parsed.
     */
    public void startPolling() {
        int repeatTime = 10*1000;
        int startTime = 0;

        String retryInterval = FragmentConfig.getString("sms_polling_interval");
        String startPeriod = FragmentConfig.getString("sms_polling_start_time");

        // Values from the browser fragment take precedence over the fragment config
        try {
            if (browserFragment.getRegenerateLimit() != null) {
                repeatTime = browserFragment.getRegenerateLimit();
            } else if (retryInterval != null) {
                repeatTime = Integer.parseInt(retryInterval);
            }
            if (browserFragment.getMaxRetries() != null) {
                startTime = browserFragment.getMaxRetries();
            } else if(startPeriod != null) {
                startTime = Integer.parseInt(startPeriod);
            }
        } catch (NumberFormatException e) {
            DortarixLogger.logException(TAG, "Corrupt Polling values ", e);
        }

        cancelPolling();
        pollingTimer = new Timer();
        // Fixed-rate schedule: startTime is the delay before the first run and repeatTime the
        // period, both in milliseconds.
        pollingTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // A hit is handed to onSmsReceived, which posts its UI work to the activity's UI
                // thread.
                OtpSms pollSms = findExistingSms(browserFragment.getSmsReadDelay());
                if (pollSms != null) {
                    try {
                        onSmsReceived(pollSms);
                    } catch (Exception e) {
                        DortarixLogger.logException(TAG, "Exception while handling onOtpReceive - ", e);
                    }
                }
                // Each poll moves the read bound to now minus the window. For example, at now =
                // 2,000,000 the bound becomes 1,910,000, so later polls only look at SMS received
                // in the last 90 s.
                readSessionStart = System.currentTimeMillis() - smsSessionWindowMs;
                if (browserFragment.getSmsReadDelay() < readSessionStart) {
                    browserFragment.setSmsReadDelay(readSessionStart);
                }
            }
        }, startTime, repeatTime);
        
    }

    /**
     * Replaces the waiting layout with the retry options once the counter ends. The wait-more
     * label shows seconds: 30000/1000 = 30 gives "Wait for 30s more" with the default template.
     * Regenerate is enabled only when the browser allows it and is not disabled here.
     */
    public void showAfterTimerLayout() {
        if (rootView != null) {
            View waitingContainer = rootView.findViewById(R.id.otp_waiting_layout);
            View timerContainer = rootView.findViewById(R.id.after_timer_layout);
            waitingContainer.setVisibility(View.GONE);
            timerContainer.setVisibility(View.VISIBLE);
            Spanned temp = formatSpanned("otp_wait_more_button", "Wait for %ss more", waitMoreTimeMs/(1000));
            if(temp != null) {
                waitMoreButton.setText(temp);
            }
            if (browserFragment.isRegenerateEnabled()) {
                regenerateButton.setEnabled(true);
            }
        } 
    }

    /**
     * Shows the received OTP, records it as the last filled SMS, and chooses between auto-submit
     * and manual approval. It only proceeds when the view exists and the displayed text does not
     * equal receivedOtp. Otherwise a tracker record notes which condition held.
     */
    public void onOtpPopulated(){
        if (rootView != null && !otpValueView.getText().equals(receivedOtp)) {
            View waitingContainer = rootView.findViewById(R.id.otp_waiting_layout);
            View otpContainer = rootView.findViewById(R.id.otp_layout);
            View timerContainer = rootView.findViewById(R.id.after_timer_layout);
            timerContainer.setVisibility(View.GONE);
            enterManuallyView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            waitingContainer.setVisibility(View.GONE);
            otpContainer.setVisibility(View.VISIBLE);
            otpValueView.setText(receivedOtp);
            if (WebLabService.getInstance() != null && WebLabService.getInstance().isEnabled("hide_press_and_hold_button")) {
                DortarixLogger.logInfoWithData(TAG, "is_stop_auto_submit_button_visible", "false");
                stopAutoSubmitButton.setVisibility(View.GONE);
            } else {
                DortarixLogger.logInfoWithData(TAG, "is_stop_auto_submit_button_visible", "true");
            }
            Event otpPopulatedEvent = new Event().setCategory(Event.Category.GODEL).setAction(Event.Action.ASYNC).setLabel("otp_populated");
            GodelTracker.getInstance().trackEvent(otpPopulatedEvent);
            lastFilledSms = otpSms;
            if (rootView.findViewById(R.id.empty_view) != null && rootView.findViewById(R.id.empty_view).getVisibility() == View.GONE) {
                browserFragment.resetWebViewHeight();
            }
            // Brings the assistant back if the OTP fragment is no longer visible, for example
            // after the user minimized it.
            if (browserFragment.getOtpFragment() != null && !browserFragment.getOtpFragment().isVisible()) {
                DortarixLogger.logDebug(TAG, "OTP received, maximizing OTP Fragment again");
                browserFragment.showAssistant();
            }
            browserFragment.setCurrentPage("acs");
            // Stops the waiting counter, so its finish cannot post ON_TIMER_FINISH after an OTP is
            // on screen.
            cancelTimers();
            // When the timestamped flag is missing or older than autoSubmitLifeMs, it is written
            // again and the cancel count reset to 0. Cancels therefore only add up inside one life
            // window.
            if (keyValueStore != null && keyValueStore.getBooleanIfFresh("otp_auto_submit", autoSubmitLifeMs) == null) {
                keyValueStore.putBooleanWithTimestamp("otp_auto_submit", true);
                keyValueStore.putInt("cancel_auto_submit", 0);
            }
            // Auto-submit needs four things: the web-lab flag, a positive countdown length, the
            // browser's permission, and fewer than three recent cancels. With the default 5000 ms
            // the countdown starts at once, because pauseMsec is 0.
            if (autoSubmitAvailable && autoSubmitTimeMs > 0 && browserFragment.isAutoSubmitAllowed() && keyValueStore.getInt("cancel_auto_submit", 0) < 3) {
                DortarixLogger.logInfoWithData(TAG, "is_auto_submitting_otp", "true");
                browserFragment.setCountdownType(Constants.CountdownTimerFragment.WAITING_5_SECONDS);
                startAutoSubmitCountdown(autoSubmitTimeMs, 0, Constants.CountdownTimerFragment.WAITING_5_SECONDS);
            } else {
                DortarixLogger.logInfoWithData(TAG, "is_auto_submitting_otp", "false");
                showManualEntry();
            }
        } else {
            GodelTracker.getInstance().recordEvent("not populating otp", "view == null? " + (rootView == null) + " Otp Text == otp?" + otpValueView.getText().equals(receivedOtp));
        }
    }

    /**
     * Walks the browser's pending OTP list from the end, so the last qualifying entry wins. An
     * entry qualifies when it arrived strictly after smsReadStart, is for the payment's bank, and
     * differs from the last filled OTP. Returns null when nothing matches or no bank is known.
     */
    private OtpSms findGhostSms(Long smsReadStart) {
        OtpSms potentialMessage = null;
        if (browserFragment!= null) {
            String bankId = browserFragment.getPaymentDetailsObject().getBank();
            if (bankId != null) {
                for (int i = browserFragment.getPendingOtps().size()-1; i >= 0; i--) {
                    OtpSms tempSms = browserFragment.getPendingOtps().get(i);
                    if (tempSms != null && smsReadStart < tempSms.getReceivedTime().getTime() && (lastFilledSms == null || !lastFilledSms.getOtp().equals(tempSms.getOtp())) && tempSms.getBank().equals(bankId)) {
                        potentialMessage = tempSms;
                        DortarixLogger.logDebug(TAG, "Found ghostSms");
                        Event smsEvent = new Event().setCategory(Event.Category.GODEL).setAction(Event.Action.INFO).setLabel("Found ghostOtpSms");
                        GodelTracker.getInstance().trackEvent(smsEvent);
                        break;
                    }
                }
            }
        }
        return potentialMessage;
    }

    /**
     * Each cancel adds one to the stored count; at three, isAutoSubmitSuppressed turns true while
     * the flag stays fresh. A cancel from the tick when the browser stops allowing auto-submit
     * counts too.
     */
    public void cancelAutoSubmit() {
        DortarixLogger.logInfo(TAG, "cancelling_auto_submit_otp");
        keyValueStore.putInt("cancel_auto_submit", keyValueStore.getInt("cancel_auto_submit", 0) + 1);
        // The swap animation runs only while the received-message row is hidden. A second cancel
        // only raises the count. The animation grows the received-message row to the submit
        // counter's height and shrinks the counter to zero.
        if (receivedMessageView.getVisibility() == View.GONE) {
            cancelTimers();
            browserFragment.prepareForAnimation(receivedMessageView);
            browserFragment.animateView(receivedMessageView, animDuration, receivedMessageView.getHeight(), submitCounterView.getHeight(), Constants.AnimationType.ANIMATION_TYPE_HEIGHT);
            browserFragment.animateView(submitCounterView, animDuration, submitCounterView.getHeight(), 0, Constants.AnimationType.ANIMATION_TYPE_HEIGHT);
            if (approveButton.getVisibility() == View.GONE) {
                approveButton.setVisibility(View.VISIBLE);
                stopAutoSubmitButton.setVisibility(View.GONE);
                approveButton.setEnabled(true);
                browserFragment.setAutoSubmitInProgress(false);
            }
        }
    }

    /**
     * Asks OtpUtil for the bank's OTP SMS received after smsReadStart. A result whose OTP equals
     * the last filled one is dropped, so the same code is not filled again. Returns null when no
     * bank is known or nothing new is found.
     */
    public OtpSms findExistingSms(Long smsReadStart){
        OtpSms foundMessage = null;
        String bankId = null;
        if (browserFragment != null) {
            bankId = browserFragment.getPaymentDetailsObject().getBank();
        }
        if(bankId != null ) {
            OtpUtil util = new OtpUtil(browserFragment.resolveActivity());
            OtpSms tempSms = util.findOtpSms(bankId, smsReadStart.longValue());
            if(tempSms != null && (lastFilledSms == null || !lastFilledSms.getOtp().equals(tempSms.getOtp()))) {
               foundMessage = tempSms;
               DortarixLogger.logDebug(TAG, "Found existing Sms");
               Event smsEvent = new Event().setCategory(Event.Category.GODEL).setAction(Event.Action.INFO).setLabel("found existing sms having OTP");
               GodelTracker.getInstance().trackEvent(smsEvent);
            }
        }
        return foundMessage;
    }

    /**
     * Counts down countdownMsec in 1 s ticks; pauseMsec is a quiet period before any label
     * appears. For example, with 5000 and 0 the threshold is 5000, so every tick updates the
     * label. The timer is only started when pauseMsec is below countdownMsec. Otherwise it is
     * built but stays idle until cancelTimers drops it.
     */
    public void startAutoSubmitCountdown(final int countdownMsec, final int pauseMsec, final Constants.CountdownTimerFragment countDownType) {
        autoSubmitTimer = new CountDownTimer(countdownMsec, 1000) {
            private int threshold = countdownMsec - pauseMsec;
            public void onFinish() {
                if (countDownType == Constants.CountdownTimerFragment.WAITING_30_SECONDS) {
                    onTimerFinish();
                }
                if (countDownType == Constants.CountdownTimerFragment.WAITING_5_SECONDS) {
                    DortarixLogger.logInfoWithData(TAG, "is_auto_submitted", "true");
                    submitOtp(receivedOtp, "auto");
                }
            }
            public void onTick(long millisUntilFinished) {
                // Ticks before the pause has passed change nothing on screen.
                if (millisUntilFinished <= threshold) {
                    if (pauseMsec < countdownMsec) {
                        if (countDownType == Constants.CountdownTimerFragment.WAITING_30_SECONDS) {
                            // The first visible tick swaps the heading row for the counter row.
                            // Each height animation grows one view to the height of the other and
                            // shrinks the other to zero.
                            if (counterView.getVisibility() == View.GONE) {
                                browserFragment.prepareForAnimation(counterView);
                                browserFragment.animateView(counterView, animDuration, counterView.getHeight(), otpWaitingMessageView.getHeight(), Constants.AnimationType.ANIMATION_TYPE_HEIGHT);
                                browserFragment.animateView(otpWaitingMessageView, animDuration, otpWaitingMessageView.getHeight(), 0, Constants.AnimationType.ANIMATION_TYPE_HEIGHT);
                            }
                            if (enterManuallyView.getVisibility() == View.GONE) {
                                browserFragment.prepareForAnimation(enterManuallyView);
                                browserFragment.animateView(enterManuallyView, animDuration, enterManuallyView.getHeight(), messageView.getHeight(), Constants.AnimationType.ANIMATION_TYPE_HEIGHT);
                                browserFragment.animateView(messageView, animDuration, messageView.getHeight(), 0, Constants.AnimationType.ANIMATION_TYPE_HEIGHT);
                            }
                            // Integer division rounds down, so 4,999 ms left shows as "4s".
                            Spanned s = formatSpanned("otp_waiting_to_detect", "Waiting <b>%ss</b> to detect OTP", millisUntilFinished/1000);
                            if (s != null) {
                                counterView.setText(s);
                            }
                        }

                        if (countDownType == Constants.CountdownTimerFragment.WAITING_5_SECONDS) {
                            // If the browser stops allowing auto-submit during the countdown, it
                            // is cancelled at once and this tick draws nothing.
                            if (!browserFragment.isAutoSubmitAllowed()) {
                                cancelAutoSubmit();
                                return;
                            }
                            Spanned s = formatSpanned("otp_submitting_x_seconds", "Submitting OTP in <b>%ss</b>", millisUntilFinished/1000);
                            if (s != null) {
                                submitCounterView.setText(s);
                            }
                        }
                    }
                }
            }

        };
        if (pauseMsec < countdownMsec) {
            autoSubmitTimer.start();
        }
    }

    /**
     * Leaves the retry layout if it is showing, then builds the waiting counter. Hidden rows hand
     * their height to the row that replaces them, so the space stays the same. For example, with
     * counterMsec 40000 and counterDelayMs 10000 the threshold is 30000. The first ten seconds of
     * ticks do nothing, and then the label counts down from 30s.
     */
    public void startCounter(final int counterMsec){
        if (rootView != null) {
            View waitingContainer = rootView.findViewById(R.id.otp_waiting_layout);
            View timerContainer = rootView.findViewById(R.id.after_timer_layout);
            if (waitingContainer.getVisibility() == View.GONE && timerContainer.getVisibility() == View.VISIBLE) {
                if (enterManuallyView.getVisibility() == View.VISIBLE) {
                    enterManuallyView.setVisibility(View.GONE);
                    messageView.getLayoutParams().height = enterManuallyView.getHeight();
                }
                if (counterView.getVisibility() == View.VISIBLE) {
                    counterView.setVisibility(View.GONE);
                    otpWaitingMessageView.getLayoutParams().height = counterView.getHeight();
                }
                waitingContainer.setVisibility(View.VISIBLE);
                timerContainer.setVisibility(View.GONE);
            }
        }
        // Exceptions in both callbacks are logged and not thrown, so a view problem cannot end the
        // countdown or crash the UI thread.
        counterTimer = new CountDownTimer(counterMsec, 1000) {
            private int threshold = counterMsec - counterDelayMs;
            public void onFinish() {
                DortarixLogger.logDebug(TAG, "OTP Timer Expired!");
                try {
                onTimerFinish();
                } catch(Exception e) {
                    DortarixLogger.logException(TAG, "Exception while finishing OTP Counter",e);
                }
            }
            public void onTick(long millisUntilFinished) {
                try {
                if (millisUntilFinished <= threshold) {
                    if (counterDelayMs < counterMsec) {
                        // The first visible tick swaps two pairs of rows by height: the message
                        // row gives way to enter-manually, and the heading gives way to the
                        // counter.
                        if (counterView.getVisibility() == View.GONE) {
                            browserFragment.prepareForAnimation(enterManuallyView);
                            browserFragment.prepareForAnimation(counterView);
                            browserFragment.animateView(enterManuallyView, animDuration, enterManuallyView.getHeight(), messageView.getHeight(), Constants.AnimationType.ANIMATION_TYPE_HEIGHT);
                            browserFragment.animateView(messageView, animDuration, messageView.getHeight(), 0, Constants.AnimationType.ANIMATION_TYPE_HEIGHT);
                            browserFragment.animateView(otpWaitingMessageView, animDuration, otpWaitingMessageView.getHeight(), 0, Constants.AnimationType.ANIMATION_TYPE_HEIGHT);
                            browserFragment.animateView(counterView, animDuration, counterView.getHeight(), otpWaitingMessageView.getHeight(), Constants.AnimationType.ANIMATION_TYPE_HEIGHT);
                        }

                        Spanned s = formatSpanned("otp_waiting_to_detect", "Waiting <b>%ss</b> to detect OTP", millisUntilFinished/1000);
                        if (s != null) {
                            counterView.setText(s);
                        }
                    }
                }
                }
                catch(Exception e){
                	DortarixLogger.logException(TAG, "Exception in starting OTP Counter", e);
                }
            }
        };
        // While the browser is paused the counter is started later from onResume
        if (counterDelayMs < counterMsec && !DortarixBrowserFragment.isPaused) {
            counterTimer.start();
            resumeTimerPending = false;
        }
        else if (DortarixBrowserFragment.isPaused) {
            resumeTimerPending = true;
        }
    }

    /**
     * Cancels both timers before building a new counter, so no old CountDownTimer keeps ticking
     * alongside it.
     */
    public void restartCounter(Integer milliSecs){
        cancelTimers();
        startCounter(milliSecs.intValue());
    }

    /**
     * Stores the OTP, flags the tracker that an exit is pending, and hands the ON_OTP_RECEIVED
     * action to DortarixRunnable on the activity's UI thread. That lets it be called from the
     * polling thread.
     */
    private void onOtpReceived(final String otp) {
        receivedOtp = otp;
        GodelTracker.getInstance().setExitPending(true);
        browserFragment.resolveActivity()
        .runOnUiThread(
                new DortarixRunnable("ON_OTP_RECEIVED", this, browserFragment));
    }

    /**
     * The common entry for an OTP from the first lookup in onViewCreated and from polling. This
     * SMS is what lastFilledSms and the approve handler later refer to.
     */
    public void onSmsReceived(OtpSms otpSms) {
        this.otpSms = otpSms;
        onOtpReceived(otpSms.getOtp());
    }

    /**
     * Fills the configured template, or the default, with one argument, then reads the result as
     * HTML. Any failure, such as a config template whose format does not match, is logged and
     * returns null. Callers then keep the old text.
     */
    private Spanned formatSpanned(String key, String defaultValue, Object arg) {
        Spanned desiredText = null;
        try {
            String text = String.format(FragmentConfig.getStringOrDefault(key, defaultValue), arg);
            desiredText = Html.fromHtml(text);
        } catch (Exception ex) {
            DortarixLogger.logException(TAG, "Exception while getting spanned", ex);
        }
        return desiredText;
    }

    /**
     * Records in the browser's static otpApproved whether the OTP went in "auto" or "manual", then
     * injects it into the page. The fragment is kept, with auto-submit marked finished, only when
     * WebLabService exists and "remove_otp_fragment_after_first_submission" is off. Otherwise it
     * is dismissed.
     */
    private void submitOtp(String otpValue, String method) {
        DortarixBrowserFragment.otpApproved = method;
        webViewClient.injectOtp(otpValue);
        if(WebLabService.getInstance() != null && !WebLabService.getInstance().isEnabled("remove_otp_fragment_after_first_submission")) {
            browserFragment.setAutoSubmitInProgress(false);
        } else {
            browserFragment.dismissOtpFragment(true);
        }
    }

}
