/*
 * Shows a password helper panel inside a DortarixBrowserFragment, with a field mirroring the
 * password, a show/hide toggle and a next button. The parent's web view client, taken in onAttach,
 * is what the next button drives through clickSubmitButton. The toggle acts on touch: on finger-up
 * it flips passwordVisible, swaps the button label and icon and logs an event. It then rewrites
 * the field through setPasswordText so the new input type takes effect. Listeners are attached in
 * onViewCreated, after onCreateView has found the widgets, and touches on the field itself are
 * consumed and only logged.
 */
package in.dortarix.godel.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.browser.DortarixWebViewClient;
import in.dortarix.godel.util.FragmentConfig;

import androidx.core.content.ContextCompat;

public class PasswordHelperFragment extends GodelFragment implements View.OnClickListener, View.OnTouchListener {

    public static final String TAG = PasswordHelperFragment.class.getName();

    public Button showPasswordButton;
    /**
     * Starts false, matching a masked field. Only a finger-up on the show button flips it, and
     * setPasswordText reads it to choose the input type.
     */
    public boolean passwordVisible = false;
    public Button nextButton;
    public TextView passwordText;

    public DortarixBrowserFragment browserFragment;
    public DortarixWebViewClient webViewClient;

    private void setShowPasswordListener() {
        showPasswordButton.setOnTouchListener(this);
    }

    /**
     * Changes the text of the password without affecting the state of the
     * browser.
     * 
     * @param text - new text for password field
     */
    public void setPasswordText(String text) {
        // Does nothing before onCreateView has set the field.
        if (passwordText != null) {
            if (passwordVisible) {
                // The field is emptied before its input type changes and refilled below, so the
                // same text is set again under the new type.
                passwordText.setText("");
                passwordText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                passwordText.setText("");
                // Masked mode combines the text class with the password variation, while visible
                // mode uses the plain text class.
                passwordText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passwordText.setTypeface(Typeface.DEFAULT);
            }
            passwordText.setText(text);
            ((EditText) passwordText).setSelection(text.length());
            // Ellipsizing at the start keeps the end of a long value in view.
            passwordText.setEllipsize(TextUtils.TruncateAt.START);
        }
    }

    /**
     * Sets the text on the next button
     * 
     * @param text to show on the button
     */
    public void setButtonText(String text) {
        if (nextButton != null) {
            nextButton.setText(text);
        }
    }

    /**
     * Highlights button Show and Next
     */
    public void highlightButtons() {
        // There is no null check here, so onCreateView must have run first.
        showPasswordButton.setBackgroundColor(ContextCompat.getColor(resolveActivity(), R.color.dortarix_blue));
        nextButton.setBackgroundColor(ContextCompat.getColor(resolveActivity(), R.color.dortarix_blue));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (webViewClient != null) {
            // Sent only when onAttach supplied a client.
            webViewClient.notifyFragmentInitialized(PasswordHelperFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        browserFragment = (DortarixBrowserFragment) getParentFragment();
        webViewClient = browserFragment.getWebViewClientField();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_action_button) {
            Event event = new Event()
                    .setCategory(Event.Category.UI)
                    .setAction(Event.Action.CLICK)
                    .setValue("password_helper")
                    .setLabel("next_action_button");
            GodelTracker.getInstance().trackEvent(event);
            // This panel's next button submits through clickSubmitButton rather than calling
            // nextAction.
            webViewClient.clickSubmitButton();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle saved) {
        View view = inflater.inflate(R.layout.dortarix_password_helper_fragment, parent, false);
        FragmentConfig.setBackgroundFromConfig("pass_fragment_color", view);
        passwordText = (TextView) view.findViewById(R.id.password_text);
        nextButton = (Button) view.findViewById(R.id.next_action_button);
        showPasswordButton = (Button) view.findViewById(R.id.show_password_button);
        // No listeners are attached here; onViewCreated does that.
        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the field, so it never reaches the field itself.
        // Each touch event, down and up alike, logs one event.
        if (v.getId() == R.id.password_text) {
            Event ev = new Event()
                    .setCategory(Event.Category.UI)
                    .setAction(Event.Action.CLICK)
                    .setValue("touched")
                    .setLabel("password_show_area");
            GodelTracker.getInstance().trackEvent(ev);
            return true;
        }
        if (v.getId() == R.id.show_password_button) {
            // Only finger-up toggles. Down and move events are still consumed by the return below,
            // so they do nothing.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if(passwordVisible) {
                    showPasswordButton.setText("Show");
                    showPasswordButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dortarix_eye_show, 0, 0, 0); 
                    passwordVisible = false;
                    Event ev = new Event()
                            .setCategory(Event.Category.GODEL)
                            .setAction(Event.Action.CLICK)
                            .setValue("hide")
                            .setLabel("password_display");
                    GodelTracker.getInstance().trackEvent(ev);
                } else {
                    showPasswordButton.setText("Hide");
                    showPasswordButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dortarix_eye_hide, 0, 0, 0); 
                    passwordVisible = true;
                    Event ev = new Event()
                            .setCategory(Event.Category.GODEL)
                            .setAction(Event.Action.CLICK)
                            .setValue("show")
                            .setLabel("password_display");
                    GodelTracker.getInstance().trackEvent(ev);
                }
                // The current text is read back and written again so that the new passwordVisible
                // value picks the input type.
                setPasswordText(getPasswordText());
            }
            return true;
        }
        // Touches on other views get their default handling.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String alwaysHighlight = FragmentConfig.getString("highlight_navigation_buttons_always");
        String alwaysHighlightShowPassword = FragmentConfig.getString("highlight_show_password_always");
        // The two flags are independent: highlight_show_password_always paints only the show
        // button, while highlight_navigation_buttons_always paints both buttons.
        if (alwaysHighlightShowPassword != null && alwaysHighlightShowPassword.equals("true")) {
            highlightShowPassword();
        }
        if (alwaysHighlight != null && alwaysHighlight.equals("true")) {
            highlightButtons();
        }
        if (getArguments() != null) {
            // Check to see if button text has been set from args
            String buttonText = getArguments().getString("buttonText");
            if (buttonText != null) {
                setButtonText(buttonText);
            }
        }
        // Listeners are attached last, once the widgets from onCreateView exist.
        setShowPasswordListener();
        nextButton.setOnClickListener(this);
        passwordText.setOnTouchListener(this);
    }

    /**
     * Highlight the show password button
     */
    public void highlightShowPassword() {
        if (showPasswordButton != null) {
            showPasswordButton.setBackgroundColor(ContextCompat.getColor(resolveActivity(), R.color.dortarix_blue));
        }
    }

    /**
     * Gives the current password in show password
     **/
    public String getPasswordText() {
        // Before the view exists this returns an empty string, so setPasswordText is never handed
        // null from here.
        if (passwordText != null) {
            return passwordText.getText().toString();
        } else {
            return "";
        }
    }

}
