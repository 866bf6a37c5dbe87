package unnamed;

/**
 * Callback that takes an integer key and a value of any type.
 */
public interface ValueCallback2 {

    public abstract <T> void accept(int key, T value);
}
