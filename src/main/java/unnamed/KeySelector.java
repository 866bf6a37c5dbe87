package unnamed;

import kotlin.jvm.internal.Lambda;

public final class KeySelector extends Lambda<CoroutineDispatcher> implements iv1<dr0.b, CoroutineDispatcher> {
    public static final KeySelector INSTANCE = new KeySelector();

    public KeySelector() {
        super(1);
    }

    @Override
    public final CoroutineDispatcher invoke(dr0.b element) {
        // An element under the key that is not a CoroutineDispatcher yields null, not an
        // exception.
        if (element instanceof CoroutineDispatcher) {
            return (CoroutineDispatcher) element;
        }
        return null;
    }
}
