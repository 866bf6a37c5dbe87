package unnamed;

/**
 * The application's start-up helper, made once by the app component and injected into the
 * application.
 */
public final class StartupHelper {
}
