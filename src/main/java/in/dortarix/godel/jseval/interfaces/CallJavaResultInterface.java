/*
 * Receives the result string and status returned by page JavaScript.
 */
package in.dortarix.godel.jseval.interfaces;

public interface CallJavaResultInterface {
    void jsCallFinished(String result, Integer status);
}
