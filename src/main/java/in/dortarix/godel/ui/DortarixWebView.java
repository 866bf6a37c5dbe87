/*
 * Extends the platform WebView so callers can ask for a numeric, phone or text/password soft
 * keyboard for the page's focused field. Each show method stores the wanted input class in
 * inputMode and stamps the time. It then restarts input so the input method calls
 * onCreateInputConnection again, shows the keyboard and logs an analytics event.
 * onCreateInputConnection puts the stored class in place of the editor's input type only while
 * the stamp is recent. It then marks any field whose class has the text bit as a web password.
 */
package in.dortarix.godel.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.util.DortarixLogger;

public class DortarixWebView extends WebView {

    public static final String tag = DortarixWebView.class.getName();
    /**
     * Null means no keyboard type has been requested. Once set it is never cleared here, so only
     * the time window keeps an old request from applying to a later connection.
     */
    public Integer inputMode = null;
    public long lastFocusTime = 0;
    /**
     * Width of that window in milliseconds, measured from lastFocusTime. With the default 300, a
     * connection created 250 ms after the request gets the stored type and one created 400 ms
     * after does not.
     */
    public int inputTypeWindowMillis = 300;

    public DortarixWebView(Context context) {
        super(context);
    }

    public DortarixWebView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public DortarixWebView(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
    }

    public void markFocusTime() {
        lastFocusTime = System.currentTimeMillis();
    }

    public void showNumericKeyboard() {
        inputMode = InputType.TYPE_CLASS_NUMBER;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The stamp is taken before restartInput because the restart leads to the new connection,
        // and the window check there measures from this moment.
        markFocusTime();
        imm.restartInput(this);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        trackKeyboardShown("numeric");
    }

    public void showPhoneKeyboard() {
        inputMode = InputType.TYPE_CLASS_PHONE;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        markFocusTime();
        imm.restartInput(this);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        trackKeyboardShown("phone");
    }

    public void showAlphanumericKeyboard() {
        inputMode = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        markFocusTime();
        imm.restartInput(this);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        trackKeyboardShown("alphanumeric");
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        DortarixLogger.logDebug(tag, "Creating input connection");
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        // The requested keyboard type only applies shortly after it was asked for
        if (inputMode != null && (System.currentTimeMillis() - lastFocusTime) <= inputTypeWindowMillis) {
            // The requested type replaces whatever the page already asked for.
            outAttrs.inputType = inputMode;
        }
        // TYPE_MASK_CLASS keeps only the class bits, and the test below checks a bit rather than
        // equality. A numeric class (2) fails it, since 2 & 1 is 0. A phone class (3) passes,
        // since 3 & 1 is 1, so it also gets the web password variation.
        int baseType = (outAttrs.inputType & InputType.TYPE_MASK_CLASS);
        if ((baseType & InputType.TYPE_CLASS_TEXT) == InputType.TYPE_CLASS_TEXT) {
            outAttrs.inputType |= InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        }
        return conn;
    }

    /**
     * Sends one UI-category event per show call, labelled keyboard_shown, with the keyboard kind
     * as its value.
     */
    private void trackKeyboardShown(String type) {
        Event event = new Event()
                .setLabel("keyboard_shown")
                .setValue(type)
                .setCategory(Event.Category.UI);
        GodelTracker.getInstance().trackEvent(event);
    }

}
