package unnamed;

/**
 * The app's current AppState; null until the first lifecycle event.
 */
public final class AppLifecycleStream extends ObservableValue<AppState> {
}
