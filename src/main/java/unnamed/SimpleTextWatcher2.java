package unnamed;

/**
 * TextWatcher with no-op callbacks, as {@link SimpleTextWatcher}; listeners override what they need.
 */
public abstract class SimpleTextWatcher2 extends SimpleTextWatcher {
}
