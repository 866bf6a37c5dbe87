/*
 * Manages one embedded web view that can be shown either as a popup dialog or inside a sliding
 * layer, plus an optional floating button that reopens it. showUber is the entry point: it closes
 * whatever is open, creates the web view if needed, parses the JSON properties into an Uber model,
 * injects the uber script and builds the matching container. Both types share the single webView
 * field, and the model in uber is read by every show, hide, refresh and callback path. Closing
 * either container reports the model back to page scripts as JSON through GK.onUberDismiss, and
 * the analytics tracker logs each visibility change.
 */
package in.dortarix.godel.ui.uber;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.browser.UberWebViewClient;
import in.dortarix.godel.core.AssetService;
import in.dortarix.godel.core.WebLabService;
import in.dortarix.godel.ui.AcsInterface;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.ui.DortarixWebView;
import in.dortarix.godel.util.EncryptionHelper;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.KeyValueStore;
import in.dortarix.godel.util.SessionInfo;

import org.json.JSONObject;

public class UberController implements View.OnClickListener {

    public static final String TAG = UberController.class.getName();

    /**
     * Rebuilt on every sliding-type open by createSlidingLayer. Stays null until the first one.
     */
    public SlidingLayer slidingLayer;
    public DortarixBrowserFragment fragment;
    /**
     * One web view serves both types. It is created lazily by initWebView, moved between
     * containers, and released only by destroy.
     */
    public DortarixWebView webView;
    /**
     * Model of the uber currently shown. Each showUber replaces it, and it is null until the first
     * call.
     */
    public Uber uber;
    public ProgressBar progressBar;
    /**
     * Created once by createDialog and reused afterwards. The shared web view is its whole
     * content.
     */
    public Dialog dialog;
    /**
     * Looked up once from the fragment's root view. It stays null if that layout has no view with
     * this id.
     */
    public FloatingActionButton floatButton;

    /**
     * The string values are the accepted spellings of the "type" property and also the keys
     * isVisibleOfType understands.
     */
    public enum UberType {
        DIALOG("dialog"),
        SLIDING_UBER("sliding_uber");

        public final String value;
        private UberType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public static String getValue(UberType uberType) {
            return uberType.value;
        }

        /**
         * Matches ignoring case, so "Dialog" gives DIALOG. A null or unknown string returns null,
         * which showUber treats as an invalid type.
         */
        public static UberType fromValue(String value) {
            if (value == null)
                return null;

            for (UberType uberType : UberType.values()) {
                if (value.equalsIgnoreCase(uberType.value))
                    return uberType;
            }
            return null;
        }
    }

    /**
     * Holds the settings of one uber, parsed from the properties JSON passed to showUber.
     * Controller methods read them when sizing and showing the container, and toJson reports them
     * back to page scripts.
     */
    public class Uber {
        public String name;
        public DortarixWebView webView;
        public UberType type;
        /**
         * These string options are stored and returned only. Their default "none" reaches the page
         * through toJson.
         */
        public String onPageLoad = "none";
        public JSONObject onLoadFragment = null;
        public boolean showFButtonOnDismiss = false;
        public boolean showFButtonOnLoad = false;
        public boolean showOnLoad = false;
        /**
         * Width and height are already scaled by the fragment and are cast to int pixels when
         * applied to layout params or the dialog window.
         */
        public double width;
        public double height;
        /**
         * Holds an android Gravity constant, not the 1–4 code that setGravity accepts.
         */
        public int gravity;
        public int stickTo;
        public String background;
        public String onJsAlert = "none";
        public String onJsConfirm = "none";
        public String onJsPrompt = "none";
        public String onRetryOptionShown = "dismiss";
        public String data;

        /**
         * Defaults are set before parsing so they remain in place when properties is null or
         * parsing fails partway.
         */
        public Uber(String name, DortarixWebView uberWebView, JSONObject properties, String data) {
            this.name = name;
            this.webView = uberWebView;
            this.gravity = Gravity.TOP;
            this.stickTo = -1;
            this.background = "transparent";
            this.data = data;
            parseProperties(properties);
        }

        /**
         * Maps a numeric code to a Gravity constant: 1 gives TOP, 2 RIGHT, 3 BOTTOM, 4 LEFT. Any
         * other value, for example 7, leaves the current gravity unchanged, which is TOP when the
         * constructor default still stands.
         */
        public void setGravity(int gravity) {
            switch (gravity) {
                case 1:
                    this.gravity = Gravity.TOP;
                    break;
                case 2:
                    this.gravity = Gravity.RIGHT;
                    break;
                case 3:
                    this.gravity = Gravity.BOTTOM;
                    break;
                case 4:
                    this.gravity = Gravity.LEFT;
                    break;
                default:
                    break;
            }
        }

        public void setStickTo(int stickTo) {
            this.stickTo = stickTo;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        /**
         * Every field is read with optX and an explicit default, so a missing key keeps the
         * default. If something throws partway, fields set before it keep their parsed values, the
         * rest keep their defaults, and dimensions are not applied.
         */
        private void parseProperties(JSONObject properties) {
            try {
                if (properties != null) {
                    onPageLoad = properties.optString("onPageLoad", "none");
                    showFButtonOnDismiss = properties.optBoolean("showFButtonOnDismiss", false);
                    showFButtonOnLoad = properties.optBoolean("showFButtonOnLoad", false);
                    showOnLoad = properties.optBoolean("showOnLoad", false);
                    // A missing or unknown "type" leaves type null. With a null type
                    // applyDefaultDimensions sets nothing, so width and height stay 0.
                    type = UberType.fromValue(properties.optString("type", null));
                    onJsAlert = properties.optString("onJsAlert", "none");
                    onJsConfirm = properties.optString("onJsConfirm", "none");
                    onJsPrompt = properties.optString("onJsPrompt", "none");
                    onRetryOptionShown = properties.optString("onRetryOptionShown", "dismiss");
                    onLoadFragment = properties.optJSONObject("onLoadFragment");
                    setStickTo(properties.optInt("stickTo", -1));
                    setGravity(properties.optInt("gravity", 1));
                    setBackground(properties.optString("background", "transparent"));
                }
                // Runs after type has been parsed, because the size defaults depend on it.
                applyDefaultDimensions(properties);
            } catch (Exception e) {
                DortarixLogger.logException(TAG, "Error while parsing uber properties", e);
            }
        }

        /**
         * The sliding type defaults to MATCH_PARENT both ways and the dialog to 360 by 220. When
         * properties exist, the chosen or default numbers go through fragment.scaleDimension, with
         * false for width and true for height.
         */
        private void applyDefaultDimensions(JSONObject properties) {
            if (properties == null) {
                if (type == UberType.SLIDING_UBER) {
                    this.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    this.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                } else if (type == UberType.DIALOG) {
                    this.width = 360;
                    this.height = 220;
                }
            } else {
                if (type == UberType.SLIDING_UBER) {
                    this.width = fragment.scaleDimension(properties.optInt("width", RelativeLayout.LayoutParams.MATCH_PARENT), false);
                    this.height = fragment.scaleDimension(properties.optInt("height", RelativeLayout.LayoutParams.MATCH_PARENT), true);
                } else if (type == UberType.DIALOG) {
                    this.width = fragment.scaleDimension(properties.optInt("width", 360), false);
                    this.height = fragment.scaleDimension(properties.optInt("height", 220), true);
                }
            }
        }

        /**
         * Looks up the given key in onLoadFragment. It returns "dismiss" when that object is
         * absent or lacks the key, so {"timeout":"retry"} with "timeout" gives "retry" and any
         * other key gives "dismiss".
         */
        public String getRetryOption(String type) {
            String uberOnRetryOption = "dismiss";
            if (onLoadFragment != null) {
                uberOnRetryOption = onLoadFragment.optString(type, "dismiss");
            }
            return uberOnRetryOption;
        }

        public String getOnRetryOptionShown() {
            return onRetryOptionShown;
        }

        public String getBackground() {
            return background;
        }

        public String getData() {
            return data;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public JSONObject getOnLoadFragment() {
            return onLoadFragment;
        }

        public String getOnJsConfirm() {
            return onJsConfirm;
        }

        public String getOnJsPrompt() {
            return onJsPrompt;
        }

        public boolean isShowFButtonOnDismiss() {
            return showFButtonOnDismiss;
        }

        public boolean isShowOnLoad() {
            return showOnLoad;
        }

        public boolean isShowFButtonOnLoad() {
            return showFButtonOnLoad;
        }

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }

        public String getOnPageLoad() {
            return onPageLoad;
        }

        public String getName() {
            return name;
        }

        public UberType getType() {
            return type;
        }

        public DortarixWebView getWebView() {
            return webView;
        }

        public String getOnJsAlert() {
            return onJsAlert;
        }

        public int getGravity() {
            return gravity;
        }

        public int getStickTo() {
            return stickTo;
        }

        /**
         * Builds the snapshot that dismiss callbacks pass to GK.onUberDismiss and that
         * getPropertiesJson returns. The two visibility flags are read live from the controller,
         * not stored. A null type throws inside getType().getValue(); the catch then logs it and
         * the method returns null.
         */
        public JSONObject toJson() {
            try {
                JSONObject obj = new JSONObject();
                obj.put("showOnLoad", isShowOnLoad());
                obj.put("type", getType().getValue());
                obj.put("showFButtonOnLoad", isShowFButtonOnLoad());
                obj.put("showFButtonOnDismiss", isShowFButtonOnDismiss());
                obj.put("width", getWidth());
                obj.put("height", getHeight());
                obj.put("isShowing", isVisibleOfType(UberType.getValue(getType())));
                obj.put("isShowingFButton", isVisibleOfType("float_button"));
                obj.put("onPageLoad", getOnPageLoad());
                obj.put("onJsAlert", getOnJsAlert());
                obj.put("onJsConfirm", getOnJsConfirm());
                obj.put("onJsPrompt", getOnJsPrompt());
                obj.put("onRetryOptionShown", getOnRetryOptionShown());
                obj.put("onLoadFragment", getOnLoadFragment());
                obj.put("gravity", getGravity());
                obj.put("stickTo", getStickTo());
                // These last three values come from the controller's current uber instead of this
                // instance's own fields.
                obj.put("background", UberController.this.getUber().getBackground());
                obj.put("name", UberController.this.getUber().getName());
                obj.put("data", UberController.this.getUber().getData());
                return obj;
            } catch (Exception e) {
                DortarixLogger.logException(TAG, "Error in getCurrentProperties ", e);
            }
            return null;
        }

    }

    /**
     * Reuses an existing web view and configures it again. This runs either from the constructor
     * or lazily from showUber.
     */
    private void initWebView() {
        GodelTracker.getInstance().trackInfo("uber_initialized");
        if (webView == null)
            webView = new DortarixWebView(fragment.resolveActivity());
        setupWebView(webView);
    }

    /**
     * The dialog is created only the first time. Later calls keep the same dialog and its dismiss
     * listener, and set the shared web view as its content again.
     */
    private void createDialog() {
        if (dialog == null) {
            dialog = new Dialog(fragment.resolveActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(new DortarixDialogInterface("CREATE_UBER_DIALOG"));
        }
        // Android lets a view have only one parent, so the shared web view is detached from
        // any earlier container before being set as the dialog content.
        if (webView.getParent() != null)
            ((ViewGroup) webView.getParent()).removeView(webView);
        dialog.setContentView(webView);
    }

    private void findFloatButton() {
        floatButton = (FloatingActionButton) fragment.getRootView().findViewById(R.id.uber_float_btn);
    }

    /**
     * Creates a new layer on every call after removing the previous one, attaches it to the
     * activity, and moves the shared web view into its uber_view container.
     */
    private void createSlidingLayer() {
        if (slidingLayer != null && slidingLayer.getParent() instanceof ViewGroup)
            ((ViewGroup) slidingLayer.getParent()).removeView(slidingLayer);
        slidingLayer = new SlidingLayer(fragment.resolveActivity());
        configureSlidingLayer(slidingLayer, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (webView.getParent() != null)
            ((ViewGroup) webView.getParent()).removeView(webView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Keeps the web view laid out directly under the progress bar that the web chrome client
        // updates.
        params.addRule(RelativeLayout.BELOW, R.id.uber_progressbar);
        webView.setLayoutParams(params);
        ((RelativeLayout) slidingLayer.getContent().findViewById(R.id.uber_view)).addView(webView);
        // Assigning progressBar here is what lets onProgressChanged do anything. It returns early
        // while this is null.
        progressBar = (ProgressBar) slidingLayer.getContent().findViewById(R.id.uber_progressbar);
    }

    /**
     * Logs only when the button actually changes from visible to gone, so repeated calls create no
     * duplicate events.
     */
    private void hideFloatButton() {
        if (floatButton != null && floatButton.getVisibility() == View.VISIBLE) {
            floatButton.setVisibility(View.GONE);
            Event event = new Event().setCategory(Event.Category.UBER)
                    .setAction(Event.Action.INFO).setLabel(uber.getName())
                    .setValue("uber_float_button_hidden");
            GodelTracker.getInstance().trackEvent(event);
        }
    }

    /**
     * showSlidingLayer toggles, so calling it while the layer is open closes it. The isOpened
     * check keeps a closed layer from being opened here.
     */
    private void hideSlidingLayer() {
        if (slidingLayer != null && slidingLayer.isOpened()) {
            showSlidingLayer();
        }
    }

    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            Event event = new Event().setCategory(Event.Category.UBER)
                    .setAction(Event.Action.INFO).setLabel(uber.getName())
                    .setValue("uber_dialog_hidden");
            GodelTracker.getInstance().trackEvent(event);
        }
    }

    /**
     * The web view is created at construction only when the session has not initialised an uber
     * yet and the "init_uber_on_start" flag is enabled. Otherwise showUber creates it on first
     * use.
     */
    public UberController(DortarixBrowserFragment fragment) {
        this.fragment = fragment;
        if (!SessionInfo.getInstance().isUberInitialized() && WebLabService.getInstance().isEnabled("init_uber_on_start")) {
            initWebView();
        }
        findFloatButton();
    }

    /**
     * Returns true if any of the three surfaces is visible: the dialog, the open layer, or the
     * floating button.
     */
    public boolean isUberShowing() {
        if (dialog != null && dialog.isShowing())
            return true;
        if (slidingLayer != null && slidingLayer.isOpened())
            return true;
        if (floatButton != null && floatButton.getVisibility() == View.VISIBLE)
            return true;
        return false;
    }


    /**
     * Returns null when no uber has been shown or when toJson failed.
     */
    public String getPropertiesJson() {
        if (uber != null) {
            JSONObject json = uber.toJson();
            if (json != null)
                return json.toString();
        }
        return null;
    }

    /**
     * The event value is chosen from the state before toggling. An open layer logs
     * "sliding_uber_hidden" and then closes; a closed layer logs "sliding_uber_shown" and then
     * opens.
     */
    public void showSlidingLayer() {
        if (slidingLayer != null) {
            Event eventUber = new Event().setCategory(Event.Category.UBER)
                    .setAction(Event.Action.INFO).setLabel(uber.getName());
            if (slidingLayer.isOpened()) {
                eventUber.setValue("sliding_uber_hidden");
            } else {
                eventUber.setValue("sliding_uber_shown");
            }
            GodelTracker.getInstance().trackEvent(eventUber);
            slidingLayer.toggle();
        }
    }

    /**
     * Handles taps on the floating button only. It notifies the fragment, reopens the container
     * that matches the current type, and then hides the button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.uber_float_btn) {
            Event event = new Event().setCategory(Event.Category.UI)
                    .setAction(Event.Action.INFO).setLabel(uber.getName())
                    .setValue("uber_float_button_clicked");
            GodelTracker.getInstance().trackEvent(event);
            fragment.onUberOpened("uber");
            if (uber != null) {
                if (uber.getType() == UberType.DIALOG && dialog != null) {
                    dialog.show();
                } else if (uber.getType() == UberType.SLIDING_UBER && slidingLayer != null) {
                    // Guarded because showSlidingLayer toggles and would close a layer that is
                    // already open.
                    if (!slidingLayer.isOpened())
                        showSlidingLayer();
                }
            }
            hideFloatButton();
        }
    }

    /**
     * Walks from the touched view up through every View ancestor. Each SlidingLayer found on the
     * way is asked to stop, or resume, intercepting touches, so drags inside the web view are not
     * taken over by the layer.
     */
    private void setDisallowInterceptTouch(View webView, Boolean disallow) {
        while (webView.getParent() != null && webView.getParent() instanceof View) {
            if (webView.getParent() instanceof SlidingLayer) {
                webView.getParent().requestDisallowInterceptTouchEvent(disallow);
            }
            webView = (View) webView.getParent();
        }
    }

    /**
     * Registers the controller itself as the listener. Registering again only replaces the same
     * listener.
     */
    private void setFloatButtonListener(Uber uber) {
        floatButton.setOnClickListener(this);
    }

    /**
     * Shows the button only if it is GONE; an INVISIBLE button is left as it is. The listener is
     * attached every time either way.
     */
    private void showFloatButton(Uber uber) {
        if (floatButton.getVisibility() == View.GONE) {
            floatButton.setVisibility(View.VISIBLE);
            Event event = new Event().setCategory(Event.Category.UBER)
                    .setAction(Event.Action.INFO).setLabel(uber.getName())
                    .setValue("uber_float_button_shown");
            GodelTracker.getInstance().trackEvent(event);
        }
        setFloatButtonListener(uber);
    }

    public Uber getUber() {
        return uber;
    }

    /**
     * Does nothing when the type is not DIALOG or the fragment session is finishing. When both
     * flags are set, showFButtonOnLoad wins, so the float button appears and the dialog is not
     * shown. With neither flag, only the size is applied.
     */
    public void showDialogUber(final Uber uber) {
        if (uber.getType() == UberType.DIALOG && DortarixBrowserFragment.sessionState != DortarixBrowserFragment.state.FINISHING) {
            if (webView != null) {
                if (dialog != null) {
                    try {
                        // Window size is given in pixels from the scaled model values. An
                        // exception here, such as a null window, is caught and logged, and nothing
                        // is shown.
                        dialog.getWindow().setLayout((int) uber.getWidth(), (int) uber.getHeight());
                        if (uber.isShowFButtonOnLoad())
                            showFloatButton(uber);
                        else if (uber.isShowOnLoad())
                            dialog.show();
                    } catch (Exception e) {
                        GodelTracker.getInstance().trackInfo("Unable to set dimensions of dialog");
                    }
                } else
                    GodelTracker.getInstance().trackInfo("slidingUber-null");
            } else
                GodelTracker.getInstance().trackInfo("slidingUberWebView-null");
        }
    }

    /**
     * Applies the model's size, gravity and stick side to the layer content and then either shows
     * the float button or opens the layer. As in the dialog path, showFButtonOnLoad takes
     * precedence over showOnLoad.
     */
    public void showSlidingUber(final Uber uber) {
        if (uber.getType() == UberType.SLIDING_UBER) {
            if (webView != null) {
                if (slidingLayer != null) {
                    View view = slidingLayer.getContent().findViewById(R.id.uber_view);
                    if (view != null) {
                        // The cast assumes uber_view sits inside a FrameLayout in the inflated
                        // layout.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                        params.width = (int)uber.getWidth();
                        params.height = (int)uber.getHeight();
                        params.gravity = uber.getGravity();
                        view.setLayoutParams(params);
                    }
                    slidingLayer.setStickTo(uber.getStickTo());
                    if (uber.isShowFButtonOnLoad())
                        showFloatButton(uber);
                    else if (uber.isShowOnLoad() && !slidingLayer.isOpened())
                        showSlidingLayer();
                } else
                    GodelTracker.getInstance().trackInfo("slidingUber-null");
            } else
                GodelTracker.getInstance().trackInfo("slidingUberWebView-null");
        }

    }

    /**
     * Fully closes the current uber: hides its container and the floating button, then dismisses
     * and cancels the dialog even when the current type is sliding.
     */
    public void dismissUber() {

        if (uber != null) {
            dismissUberType(uber.getType());
            hideFloatButton();
        }
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog.cancel();
        }
    }

    public DortarixWebView getUberWebView() {
        if (uber != null) {
            return uber.getWebView();
        } else {
            return null;
        }
    }

    /**
     * Properties must be present and name a valid type, otherwise it returns after logging, with
     * the previous uber already dismissed but the model unchanged. The script is injected before
     * openUber creates and sizes the container.
     */
    public void showUber(String name, JSONObject properties, String data) {
        // Closes any earlier uber first. A new model and, for the sliding type, a new layer
        // replace the old ones below.
        dismissUber();
        if (webView == null)
            initWebView();
        UberType type;
        String uberType = null;
        try {
            if (properties == null) {
                GodelTracker.getInstance().trackInfo("Empty properties in showUber");
                return;
            }
            uberType = properties.optString("type", null);
            type = UberType.fromValue(uberType);
            if (type == null) {
                GodelTracker.getInstance().trackInfo("Illegal uberType " + uberType);
                return;
            }
        } catch (Exception e) {
            DortarixLogger.logException(TAG, "Illegal uber type " + uberType, e);
            return;
        }
        // Both types get the shared web view from getWebViewForType.
        this.uber = new Uber(name, getWebViewForType(type), properties, data);
        loadUberScript(webView, fragment);
        openUber(uber);
    }

    /**
     * Dialog dismiss listener. The tag picks the behaviour, and only "CREATE_UBER_DIALOG", the tag
     * createDialog uses, does anything.
     */
    public class DortarixDialogInterface implements DialogInterface.OnDismissListener {

        public String tag;

        public DortarixDialogInterface(String tag) {
            this.tag = tag;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {

            switch (tag) {
                case "CREATE_UBER_DIALOG":
                    if (uber == null)
                        break;

                    // JSONObject.quote makes the snapshot a quoted JS string literal, so the page
                    // receives a string, not an object. A failed toJson becomes the string "null".
                    // The try/catch stops a missing GK from raising a script error.
                    String command = String.format("try { GK.onUberDismiss(%s) } catch(err){}", JSONObject.quote(String.valueOf(uber.toJson())));
                    if (webView != null)
                        fragment.runScript(command, webView);
                    if (fragment != null && fragment.getWebView() != null) {
                        fragment.runScript(command, fragment.getWebView());
                        // The notice goes to the uber web view and to the fragment's main web
                        // view. The fragment is then marked as dismissed.
                        fragment.setUberDismissed(true);
                    }
                    if (uber.isShowFButtonOnDismiss())
                        showFloatButton(uber);
                    break;
            }
        }
    }

    /**
     * Dismisses first while the views still exist, then releases the web view and dialog. The
     * fragment is dropped, so setters that check it do nothing afterwards, and showUber would need
     * a new fragment reference.
     */
    public void destroy() {
        dismissUber();
        fragment = null;
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

    /**
     * Hides only the container of the current type. Unlike dismissUber, it leaves the floating
     * button and the cancelled state of the dialog untouched.
     */
    public void dismissCurrentUber() {
        KeyValueStore store = null;
        if (webView != null)
            store = new KeyValueStore(webView.getContext());

        if (uber != null)
            dismissUberType(uber.getType());
    }

    /**
     * Static so it can inject the uber script into any web view through the given fragment. The
     * script is read from the asset named by the uber_filename string resource.
     */
    public static void loadUberScript(WebView webView, DortarixBrowserFragment fragment) {
        // Nudges the page's scroll position to 1 and back to 0, guarded so it does nothing before
        // the page has a body.
        String startupCommand = "if(document.body){document.body.scrollTop=1;document.body.scrollTop=0;}";
        fragment.runScript(startupCommand, webView);
        // Stops before reading the asset when there is no context to resolve the resource name.
        if (webView.getContext() == null)
            return;
        String command = AssetService.getInstance().readFromFile(webView.getContext().getString(R.string.uber_filename), webView.getContext());
        if (GodelTracker.getInstance().getBank() == null) {
            String retrivedHash = EncryptionHelper.getInstance().computeHash(command);
            GodelTracker.getInstance().setEnvironment(retrivedHash);
        }
        DortarixLogger.logInfo(TAG, "Hash of inserted uber min script : " + GodelTracker.getInstance().getBank());
        fragment.runScript(command, webView);
    }

    /**
     * Hiding is delegated per type: the sliding layer is toggled closed and the dialog is
     * dismissed. A null type throws at the switch.
     */
    public void dismissUberType(UberType type) {
        switch (type) {
            case SLIDING_UBER:
                hideSlidingLayer();
                break;

            case DIALOG:
                hideDialog();
                break;

            default:
                GodelTracker.getInstance().trackInfo("No uber match - dismissUber");
        }
    }

    /**
     * Both types share one web view, so the type argument is not used.
     */
    public DortarixWebView getWebViewForType(UberType type) {
        return webView;
    }

    /**
     * Recognises two commands: "dismiss" hides only the container, while "destroy" runs the full
     * dismissUber. Any other string or null is ignored.
     */
    public void handleCommand(String command) {
        if(command != null) {
            if(command.equals("dismiss"))
                dismissCurrentUber();
            else if(command.equals("destroy"))
                dismissUber();
        }
    }

    /**
     * Builds or reuses the container for the model's type and then applies the model to it. Each
     * show method needs its container to exist first.
     */
    public void openUber(Uber newUber) {
        if(newUber != null) {
            switch(newUber.getType()) {
                case SLIDING_UBER:
                    createSlidingLayer();
                    showSlidingUber(newUber);
                    break;

                case DIALOG:
                    createDialog();
                    showDialogUber(newUber);
                    break;

                default:
                    GodelTracker.getInstance().trackInfo("invalid uberType " + newUber.getType());
            }

        }
    }

    /**
     * Only updates the model. Nothing changes on screen until refreshUber or another show call
     * applies it. Both values are scaled the same way as properties in applyDefaultDimensions.
     */
    public void setUberDimensions(int width, int height) {
        if (this.uber != null && this.fragment != null) {
            this.uber.setWidth(fragment.scaleDimension(width, false));
            this.uber.setHeight(fragment.scaleDimension(height, true));
        }
    }

    /**
     * Takes the same 1–4 codes as Uber.setGravity. The fragment check means these setters do
     * nothing after destroy.
     */
    public void setUberGravity(int gravity) {
        if (this.uber != null && this.fragment != null) {
            this.uber.setGravity(gravity);
        }
    }

    public void setStickTo(int stickTo) {
        if (this.uber != null && this.fragment != null) {
            this.uber.setStickTo(stickTo);
        }
    }

    /**
     * Applies the current model values to the screen, usually after the setters above. With true
     * it only shows the floating button. Otherwise the sliding path resizes and opens the layer
     * and returns, and the dialog path resizes and shows the dialog regardless of showOnLoad.
     */
    public void refreshUber(boolean showFloatButton) {
        if (this.uber != null) {
            if (showFloatButton) {
                showFloatButton(uber);
            } else {
                if (this.uber.getType() == UberType.SLIDING_UBER) {
                    if (this.slidingLayer != null) {
                        View view = this.slidingLayer.getContent().findViewById(R.id.uber_view);
                        if (view != null) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                            params.width = (int)this.uber.getWidth();
                            params.height = (int)this.uber.getHeight();
                            params.gravity = this.uber.getGravity();
                            view.setLayoutParams(params);
                        }
                        this.slidingLayer.setStickTo(this.uber.getStickTo());
                        if (!this.slidingLayer.isOpened())
                            showSlidingLayer();
                        return;
                    }
                }
                if (this.uber.getType() == UberType.DIALOG) {
                    if (dialog != null) {
                        try {
                            dialog.getWindow().setLayout((int)this.uber.getWidth(), (int)this.uber.getHeight());
                            dialog.show();
                        } catch (Exception e) {
                            DortarixLogger.logException(TAG, "Error in showUberDialog ", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts the two UberType values plus "float_button". Any other string, or an existing but
     * hidden surface, returns false.
     */
    public boolean isVisibleOfType(String type) {
        switch (type) {
            case "dialog":
                if (dialog != null && dialog.isShowing())
                    return true;
                break;
            case "sliding_uber":
                if (slidingLayer != null && slidingLayer.isOpened())
                    return true;
                break;
            case "float_button":
                if (floatButton != null && floatButton.getVisibility() == View.VISIBLE)
                    return true;
                break;
        }
        return false;
    }

    /**
     * Starts the layer with stickTo -1 and inflates the menu layout. The open/close listener must
     * be attached before the layer is attached to the activity.
     */
    private void configureSlidingLayer(SlidingLayer slidingLayerTemp, int width, int height) {
        slidingLayerTemp.setStickTo(-1);
        slidingLayerTemp.setShadowDrawable(R.drawable.dortarix_uber_sliding_menu_shadow);
        slidingLayerTemp.inflateContent(R.layout.dortarix_uber_menu, fragment.getRootView());
        slidingLayerTemp.setOnInteractListener(interactListener);
        slidingLayerTemp.attachToActivity(fragment.resolveActivity());
    }

    /**
     * Keeps the layer background in step with its state and reports closes to page scripts, just
     * as the dialog's dismiss listener does.
     */
    public SlidingLayer.OnInteractListener interactListener = new SlidingLayer.OnInteractListener() {

        @Override
        public void onOpen() {
            if (slidingLayer != null && uber != null && uber.getBackground() != null) {
                // Only "translucent" and "transparent" are recognised. Any other background value
                // leaves the current background.
                if (uber.getBackground().equals("translucent")) {
                    slidingLayer.setBackgroundResource(R.drawable.dortarix_black_translucent);
                } else if(uber.getBackground().equals("transparent")) {
                    slidingLayer.setBackgroundResource(android.R.color.transparent);
                }
            }
        }

        // Runs the same GK.onUberDismiss notice as the dialog listener, but only when the uber web
        // view exists, and does not set the fragment's dismissed flag.
        @Override
        public void onClose() {
            if (slidingLayer != null) {
                slidingLayer.setBackgroundResource(android.R.color.transparent);
            }
            if (uber != null) {
                if (webView != null) {
                    String onUberDismissCommand = String.format("try { GK.onUberDismiss(%s) } catch(err) {}", JSONObject.quote(String.valueOf(uber.toJson())));
                    fragment.runScript(onUberDismissCommand, webView);
                    if (fragment != null && fragment.getWebView() != null) {
                        fragment.runScript(onUberDismissCommand, fragment.getWebView());
                    }
                }
                if (uber.isShowFButtonOnDismiss())
                    showFloatButton(uber);
            }

        }

        @Override
        public void onOpened() {

        }

        // Resets the background again once closing has finished.
        @Override
        public void onClosed() {
            if (slidingLayer != null) {
                slidingLayer.setBackgroundResource(android.R.color.transparent);
            }
        }
    };

    /**
     * Prepares a web view for uber content: JavaScript and DOM storage on, zoom controls off, and
     * a "Gatekeeper" bridge plus an UberWebViewClient bound to the fragment. It then loads the
     * uber HTML asset and installs the touch handler that arbitrates drags with the sliding layer.
     */
    public void setupWebView(final DortarixWebView sWebView) {
        sWebView.getSettings().setJavaScriptEnabled(true);
        sWebView.getSettings().setBuiltInZoomControls(false);
        sWebView.getSettings().setDomStorageEnabled(true);

        sWebView.addJavascriptInterface(new AcsInterface(fragment), "Gatekeeper");
        sWebView.setWebViewClient(new UberWebViewClient(fragment));

        int sdk = android.os.Build.VERSION.SDK_INT;
        // Smooth transitions are enabled only on API levels 11 through 16.
        if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && sdk >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            sWebView.getSettings().setEnableSmoothTransition(true);
        }

        if (android.os.Build.VERSION.SDK_INT >= 11) {
            // Uses software rendering on API 11 and later.
            sWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        sWebView.setWebChromeClient(new WebChromeClient() {

            // When the "uber_pbar" flag is on, the bar is shown while progress is below 100 and
            // hidden at 100, so 40 shows it at 40 and 100 hides it. When the flag is off, the bar
            // is kept hidden.
            @Override
            public void onProgressChanged(WebView view, int progress) {

                if (progressBar == null)
                    return;

                if (WebLabService.getInstance().isEnabled("uber_pbar")) {
                    if (progress < 100) {
                        if (progressBar.getVisibility() == View.GONE)
                            progressBar.setVisibility(View.VISIBLE);
                    }

                    progressBar.setProgress(progress);

                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (progressBar.getVisibility() == View.VISIBLE)
                        progressBar.setVisibility(View.GONE);
                }
            }
        });

        // The HTML is read from the asset named by uber_html_filename. Its base URL is the dortarix
        // asset folder, so relative references in the page resolve against that folder.
        sWebView.loadDataWithBaseURL("file:///android_asset/dortarix/", AssetService.getInstance().readFromFile(sWebView.getContext().getString(R.string.uber_html_filename), sWebView.getContext()),
                "text/html", "UTF-8", "load_home");

        sWebView.setOnTouchListener(new DortarixWebViewSetup("UBER_WEBVIEW_SETUP"));
    }

    /**
     * Touch listener that tells any enclosing SlidingLayer whether to intercept. Its tag picks the
     * behaviour, and only "UBER_WEBVIEW_SETUP" is handled.
     */
    public class DortarixWebViewSetup implements View.OnTouchListener {

        public String touchTag = "";

        public DortarixWebViewSetup(String touchTag) {
            this.touchTag = touchTag;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (touchTag) {
                case "UBER_WEBVIEW_SETUP":
                    // A finger down claims the gesture for the web view, and up or cancel hands
                    // interception back to the layer.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setDisallowInterceptTouch(view, true);
                    } else if (event.getAction() == MotionEvent.ACTION_UP ||
                            event.getAction() == MotionEvent.ACTION_CANCEL) {
                        setDisallowInterceptTouch(view, false);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // On API 15 and later a move keeps the gesture only while the page can
                        // still scroll left. At the left edge, canScrollHorizontally(-1) is false,
                        // so the layer may take the swipe.
                        if (Build.VERSION.SDK_INT > 14)
                            setDisallowInterceptTouch(view, view.canScrollHorizontally(-1));
                        else
                            setDisallowInterceptTouch(view, true);
                    }
                    break;
            }
            // Returns false so the web view still receives and handles every touch itself.
            return false;
        }
    }

}
