/*
 * Receives the string result of an evaluated JavaScript snippet.
 */
package in.dortarix.godel.jseval.interfaces;

public interface JsCallback {
    public void onResult(String result);
}
