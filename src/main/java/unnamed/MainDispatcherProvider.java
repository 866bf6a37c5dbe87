package unnamed;

/**
 * Singleton that supplies the main dispatcher.
 */
public final class MainDispatcherProvider implements DispatcherLoader {
	/**
	 * Shared instance. The class has no state of its own.
	 */
	public static final MainDispatcherProvider INSTANCE = new MainDispatcherProvider();

	@Override
	public MainDispatcher loadMainDispatcher() {
		// Always returns the same MainDispatchers instance.
		return MainDispatchers.INSTANCE;
	}
}
