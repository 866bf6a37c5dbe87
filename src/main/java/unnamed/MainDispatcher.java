package unnamed;

public abstract class MainDispatcher extends CoroutineDispatcher {

    /**
     * Returns the name of the main dispatcher or of its immediate variant, or null for any other dispatcher.
     */
    public final String getDispatcherName() {
        // Only the default main dispatcher and its immediate variant get a name; every other
        // dispatcher returns null.
        MainDispatcher main = CoroutineDispatchers.getDefaultScope();
        if (this == main) {
            return "Dispatchers.Main";
        } else {
            MainDispatcher result = null;

            try {
                // Some main dispatchers throw here when they have no immediate variant, and that
                // is treated as no match.
                result = main.getImmediate();
            } catch (UnsupportedOperationException e) {
                // no immediate dispatcher available
            }

            return this == result ? "Dispatchers.Main.immediate" : null;
        }
    }

    public abstract MainDispatcher getImmediate();

    @Override
    public java.lang.String toString() {
        String name = getDispatcherName();
        if (name == null) {
            // Falls back to a simple name plus a hex hash, e.g. "HandlerContext@1a2b3c".
            name = DebugNames.simpleName(this) + "@" + DebugNames.hashHex(this);
        }

        return name;
    }
}
