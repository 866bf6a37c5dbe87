package unnamed;

/**
 * The screen that hosts a widget list, as its widgets see it: the name of its colour theme, and
 * a way to scroll the list, for example to bring an expanded widget into view.
 */
public interface ThemeProvider {
    String getThemeName();

    default void scrollBy(int dx, int dy) {
    }
}
