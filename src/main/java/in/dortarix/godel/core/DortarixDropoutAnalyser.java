/*
 * Runs a dropout-analysis script in the payment WebView and passes the reason it reports back to
 * Java listeners. It is a process-wide singleton. initDropoutAnalyser reads the script from an
 * asset file and runs it. setDropoutLoaded must then be set to true, or getDropoutReasons answers
 * null at once without touching the page. When loaded, the injected JavaScript calls sessionize if
 * it exists, and otherwise sends an empty JSON object to window.Gatekeeper.setDropoutReason.
 * setDropoutReason parses the text it receives and passes the result to both the DropoutInterface
 * and the callback.
 */
package in.dortarix.godel.core;

import android.content.Context;
import android.webkit.WebView;

import in.dortarix.godel.R;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.util.DropoutInterface;
import in.dortarix.godel.util.DortarixLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class DortarixDropoutAnalyser {
    public static final String TAG = DortarixDropoutAnalyser.class.getName();

    public boolean dropoutLoaded = false;

    public JSONObject dropoutReason = null;

    public String script;

    public DropoutInterface dropoutInterface;

    public DortarixDropoutAnalyserCallback callback;

    public static DortarixDropoutAnalyser instance;

    private void setScript(String script) {
        synchronized(this) {
            this.script = script;
        }
    }

    public static DortarixDropoutAnalyser getInstance() {
        synchronized(DortarixDropoutAnalyser.class) {
            if(instance == null)
                instance = new DortarixDropoutAnalyser();
            return instance;
        }
    }

    public void getDropoutReasons(WebView webView, DortarixBrowserFragment fragment,
            final DropoutInterface dropoutInterface) {
        DortarixLogger.logDebug(TAG, "Evaluating dropout reason");
        // The interface is stored before the loaded check, so it stays registered for later
        // setDropoutReason calls even when this call answers null at once.
        this.dropoutInterface = dropoutInterface;
        if(dropoutLoaded) {
            // With no sessionize function on the page, "{}" is still reported, so the listeners
            // get an empty object rather than no answer.
            evaluateScript(webView, fragment, "if(typeof sessionize == \"function\") "
                   + "{ sessionize();} else { window.Gatekeeper.setDropoutReason(JSON.stringify("
                   + "{})); }");
        } else {
            dropoutInterface.dropResult(null);
        }
    }

    public void initDropoutAnalyser(Context context, WebView webView,
            DortarixBrowserFragment fragment) {
        String script = AssetService.getInstance().readFromFile(context.
                getString(R.string.dropout_filename), context);
        setScript(script);
        // The script read from the asset is stored before it runs, and the stored copy is what
        // runs.
        evaluateScript(webView, fragment, this.script);
    }

    public void resetSingleton() {
        // Resetting clears only the static instance and dropoutInterface. Any caller still holding
        // the old object keeps its callback, script and loaded flag.
        if(DortarixBrowserFragment.resetSingletonsEnabled) {
            instance = null;
            dropoutInterface = null;
        }
        else {
            DortarixLogger.logDebug(TAG, "Stopping reset singleton of Dortarix Dropout Analyser");
        }
    }

    public void setDropoutLoaded(boolean dropoutLoaded) {
        this.dropoutLoaded = dropoutLoaded;
    }

    /**
     * Both listeners receive the same parsed object, and the interface is always told before the
     * callback. If the text is not valid JSON, the error is logged, neither listener is told, and
     * the last parsed reason stays in place.
     */
    public void setDropoutReason(String dropoutReason) {
        try {
            this.dropoutReason = new JSONObject(dropoutReason);
            if(dropoutInterface != null) dropoutInterface.dropResult(this.dropoutReason);
            if(callback != null) callback.dropoutReason(this.dropoutReason);
        } catch (JSONException e) {
            DortarixLogger.logException(TAG, "Error while setting dropout reason - "
                    + dropoutReason, e);
        }
    }

    public void setDortarixDropoutAnalyserCallback(DortarixDropoutAnalyserCallback callback) {
        this.callback = callback;
    }

    private void evaluateScript(WebView webView, DortarixBrowserFragment fragment, String script) {
        fragment.executeJavascript(script, webView);
    }
        
    /**
     * The abstract method may throw a JSONException. setDropoutReason catches that exception in
     * the same block as a parse error and only logs it.
     */
    public static abstract class DortarixDropoutAnalyserCallback {
        public abstract void dropoutReason(JSONObject dropoutReason) throws JSONException;
    }
}
