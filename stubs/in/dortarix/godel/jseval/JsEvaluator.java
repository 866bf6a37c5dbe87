/*
 * Stand-in for the payment SDK's script evaluator: runs a script in an off-screen WebView and hands
 * the string value of its result (or of the error it threw) to the caller's callback on the thread
 * that created the evaluator.
 */
package in.dortarix.godel.jseval;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import in.dortarix.godel.jseval.interfaces.CallJavaResultInterface;
import in.dortarix.godel.jseval.interfaces.HandlerWrapperInterface;
import in.dortarix.godel.jseval.interfaces.JsCallback;
import in.dortarix.godel.jseval.interfaces.JsEvaluatorInterface;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JsEvaluator implements CallJavaResultInterface, JsEvaluatorInterface {

    private static final String BRIDGE = "godelJsEvaluator";

    private final WebView webView;
    private final HandlerWrapperInterface handler = new HandlerWrapper();
    private final List<JsCallback> callbacks = new ArrayList<>();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public JsEvaluator(Context context) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavaScriptInterface(this), BRIDGE);
    }

    @Override
    public void evaluate(String js) {
        evaluate(js, null);
    }

    @Override
    public synchronized void evaluate(String js, JsCallback callback) {
        int id = callbacks.size();
        callbacks.add(callback);
        webView.evaluateJavascript("(function(){var r;try{r=eval(" + JSONObject.quote(js) + ");}catch(e){r=e;}"
                + BRIDGE + ".returnResultToJava(String(r)," + id + ");})();", null);
    }

    /** Evaluates code, then calls the function it defines, named name, with args as JSON values. */
    @Override
    public void callFunction(String code, JsCallback callback, String name, Object... args) {
        StringBuilder call = new StringBuilder(code).append(";\n").append(name).append("(");
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            call.append(i > 0 ? "," : "").append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        evaluate(call.append(")").toString(), callback);
    }

    @Override
    public synchronized void jsCallFinished(final String result, Integer id) {
        final JsCallback callback = id != null && id >= 0 && id < callbacks.size() ? callbacks.set(id, null) : null;
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(result);
                }
            });
        }
    }
}
