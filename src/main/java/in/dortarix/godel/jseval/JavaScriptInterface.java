/*
 * Carries results from page JavaScript back to Java. Once this object is exposed to a WebView,
 * script calls returnResultToJava, which passes the result and status to the callback.
 */
package in.dortarix.godel.jseval;

import android.webkit.JavascriptInterface;

import in.dortarix.godel.jseval.interfaces.CallJavaResultInterface;

public class JavaScriptInterface {
    public final CallJavaResultInterface callback;

    public JavaScriptInterface(CallJavaResultInterface callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void returnResultToJava(String result, int status) {
        callback.jsCallFinished(result, status);
    }
   
}
