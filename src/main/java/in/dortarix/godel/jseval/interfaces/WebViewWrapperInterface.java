/*
 * Hands a JavaScript string to a web view for loading.
 */
package in.dortarix.godel.jseval.interfaces;

public interface WebViewWrapperInterface {
    void loadJavaScript(String js);
}
