package unnamed;

/**
 * Callback taking a string result.
 */
public interface StringCallback2 {

    /*
     * Action to be performed on the string result
     */
    public void onResult(String response);
}
