package unnamed;

/**
 * The application's session helper, made once by the app component and injected into the
 * application.
 */
public final class SessionHelper {
}
