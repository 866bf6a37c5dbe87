package unnamed;

/**
 * Callback receiving a boolean together with a string.
 */
public interface BooleanStringCallback {

    /**
     * Receives the boolean value and the accompanying string.
     */
    public void onResult(boolean success, String msg);
}
