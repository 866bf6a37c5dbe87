package unnamed;

/**
 * Single-result callback.
 */
public interface ResultListener {
    void onResult(ResultData leanPayData);
}
