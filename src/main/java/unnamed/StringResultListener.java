/*
 * A BaseListener that receives a string together with a ResultData.
 */
package unnamed;

public interface StringResultListener extends BaseListener {
    void deliver(String compat, ResultData resultData);
}
