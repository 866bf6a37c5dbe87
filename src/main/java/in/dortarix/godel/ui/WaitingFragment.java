/*
 * Shows a full-screen wait screen nested in the browser fragment and picks its content from the
 * "message" argument: an OTP layout, a rotating list of connecting messages driven by a countdown
 * timer, or plain text. The parent browser fragment is captured in onAttach. It is then used for
 * tracking, for hiding this screen on tap, and for taking over the root view when the screen is
 * configured as non-opaque. onCreateView wires the views in a fixed order. onDestroy stops the
 * timer so no message updates run after the fragment is gone.
 */
package in.dortarix.godel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.util.FragmentConfig;
import in.dortarix.godel.util.DortarixLogger;

/**
 *
 * Waiting screen shown over the browser fragment; tapping it hides it.
 * Pass in the message required to show in the Bundle with key "message".
 * If it equals the configured "waiting_text_otp" text, the OTP layout is shown.
 * If it equals the configured "waiting_text_connect" text, rotating connecting messages are shown.
 * Else just pass in the message to be displayed
 *
 */
public class WaitingFragment extends GodelFragment {

    public static final String TAG = WaitingFragment.class.getName();
    public View rootView;
    /**
     * Set only on the connecting path; cancelTimer nulls it, so a second cancel does nothing.
     */
    public CountDownTimer waitTimer;
    /**
     * Starts true and is cleared by the timer's onFinish, after which ticks no longer change the
     * text.
     */
    public boolean timerRunning = true;
    public String[] connectingMessages;
    /**
     * Assigned in onAttach from the parent fragment, so this fragment must be nested in a
     * DortarixBrowserFragment or the cast fails.
     */
    public DortarixBrowserFragment browserFragment;
    public TextView otpMessageView;

    public TextView messageView;
    public ImageView waitAnimationView;
    public LinearLayout otpWaitLayout, defaultWaitLayout, waitingLayout;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        browserFragment = (DortarixBrowserFragment) this.getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dortarix_waiting_fragment, container, false);
        waitingLayout = (LinearLayout) rootView.findViewById(R.id.waiting_fragment);
        waitAnimationView = (ImageView) rootView.findViewById(R.id.wait_animation);
        defaultWaitLayout = (LinearLayout) rootView.findViewById(R.id.default_wait);
        otpWaitLayout = (LinearLayout) rootView.findViewById(R.id.otp_wait);

        messageView = (TextView) rootView.findViewById(R.id.waitingMessage);
        TextView pleaseWaitText = (TextView) rootView.findViewById(R.id.please_wait_text);
        otpMessageView = (TextView) rootView.findViewById(R.id.otp_message);
        otpMessageView.setText(FragmentConfig.getConfigOrDefault("waiting_do_not_minimize", "Note: Please do not minimize app"));


        // Runs before startSpinnerAnimation because the OTP path swaps waitAnimationView to the
        // OTP spinner, so the later call animates whichever spinner is visible.
        showMessageFromArguments();

        startSpinnerAnimation();
        configureOpacity();
        setupDismissListener();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The tracker is optional; the add is reported only when the parent has one.
        if (browserFragment.getFragmentTracker() != null) {
            browserFragment.getFragmentTracker().onFragmentAdded(WaitingFragment.class.getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the connecting timer so its ticks no longer touch views of a destroyed fragment.
        cancelTimer();
    }

    /**
     * Both special matches still fall through to setText, so the raw message is shown first and,
     * on the connecting path, is replaced by later timer ticks. Without arguments nothing is set
     * and the layout's own text stays; with arguments but no message, the configured default text
     * is applied.
     */
    private void showMessageFromArguments() {
        if (getArguments() != null) {
            String message = getArguments().getString("message");
            if (message != null) {
                String otpMessageKey = FragmentConfig.getConfig("waiting_text_otp");
                String connectingMessageKey = FragmentConfig.getConfig("waiting_text_connect");
                // A missing config key never matches, so the message is then treated as plain
                // text.
                if (otpMessageKey != null && message.equals(otpMessageKey)) {
                    showOtpLayout();
                } else if (connectingMessageKey != null && message.equals(connectingMessageKey)) {
                    startConnectingTimer();
                }
                messageView.setText(message);
            } else {
                FragmentConfig.applyConfigText("waiting_text_default", messageView);
            }
        }

    }

    private void showOtpLayout() {
        defaultWaitLayout.setVisibility(View.GONE);
        otpWaitLayout.setVisibility(View.VISIBLE);

        // Replaces the default spinner reference, so every later startSpinnerAnimation call,
        // including the one in onCreateView, rotates the OTP spinner.
        waitAnimationView = (ImageView) rootView.findViewById(R.id.wait_otp_animation);
        startSpinnerAnimation();

        TextView otpMessageView = (TextView) rootView.findViewById(R.id.otp_waiting_message);
        TextView doNotCloseMessageView = (TextView) rootView.findViewById(R.id.do_not_close_text);
        // Configured text wins; otherwise the text already in the layout is kept.
        doNotCloseMessageView.setText(FragmentConfig.getConfigOrDefault("waiting_do_not_close", doNotCloseMessageView.getText().toString()));
    }


    private void startConnectingTimer() {
        // Read through the host activity, which must be available when the view is created.
        connectingMessages = getHostActivity().getResources().getStringArray(R.array.connectingWaitMessages);

        // Shows the next connecting message every 10 seconds, staying on the last one
        waitTimer = new CountDownTimer(40000, 10000) {

            public int tickIndex = 0;

            @Override
            public void onFinish() {
                timerRunning = false;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (timerRunning  && rootView != null) {
                    // Clamp: with three messages the ticks show indices 0, 1 and 2, then tickIndex
                    // reaches 3, is reset to 2, and the last message repeats until the timer
                    // finishes.
                    if (tickIndex == connectingMessages.length) {
                        tickIndex = connectingMessages.length - 1;
                    }
                    messageView.setText(connectingMessages[tickIndex++]);
                }
            }
        };

        DortarixLogger.debug(TAG, "Starting waiting frag timer for " + "40000" + "with interval of " + 10000);
        waitTimer.start();
    }


    private void cancelTimer() {
        if (waitTimer != null) {
            DortarixLogger.debug(TAG, "Cancelling timer " + waitTimer);
            waitTimer.cancel();
            waitTimer = null;
        }
    }

    /**
     * Any tap on the waiting layout logs, records a GODEL click event labelled fragment_hidden,
     * and asks the parent to hide this fragment.
     */
    private void setupDismissListener() {
        waitingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DortarixLogger.debug(TAG, "Clicked on Dortarix Waiting Fragment - Removing the Fragment");
                GodelTracker.getInstance().trackEvent((new Event())
                        .setCategory(Event.Category.GODEL)
                        .setAction(Event.Action.CLICK)
                        .setLabel("fragment_hidden")
                        .setValue("waitingFragment hidden on touch"));
                browserFragment.hideWaitingFragment();
            }
        });
    }

    private void startSpinnerAnimation() {

        // Rotates from 0 to 350 degrees around the view's centre, at linear speed, forever, one
        // pass every 2100 ms.
        RotateAnimation anim = new RotateAnimation(0.0f, 350.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(2100);
        waitAnimationView.startAnimation(anim);

        // setLayerType exists only from API 11; the whole root view, not just the spinner, is
        // switched to a software layer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private void configureOpacity() {
        String opaqueOption = FragmentConfig.getConfig("waiting_fragment_opaque");
        // Only the exact string "false" switches the background; a missing key or any other value
        // keeps the layout's default.
        if (opaqueOption != null && opaqueOption.equals("false")) {
            // Shows empty_view and hides empty_view_opaque, whatever the local variable names
            // suggest.
            View fragmentBackgroundOpaque = rootView.findViewById(R.id.empty_view);
            View fragmentBackground = rootView.findViewById(R.id.empty_view_opaque);
            fragmentBackgroundOpaque.setVisibility(View.VISIBLE);
            fragmentBackground.setVisibility(View.GONE);
            // The parent receives the root view itself after the background swap.
            browserFragment.attachTransparentWaitingView(rootView);
        }
    }
}
