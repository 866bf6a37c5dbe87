/*
 * Runs JavaScript and can pass the result to a JsCallback.
 */
package in.dortarix.godel.jseval.interfaces;

public interface JsEvaluatorInterface {
    void evaluate(String js);
    void evaluate(String js, JsCallback callback);
    void callFunction(String callbackFunction, JsCallback callback, String callFunction, Object... args);
}
