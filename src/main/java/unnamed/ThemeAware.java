package unnamed;

/** A view that restyles itself for a named theme of the screen it is on. */
public interface ThemeAware {
    void setTheme(String theme);
}
