package unnamed;

/**
 * The screen that hosts a page's widgets, as the widget factory holds it; what it offers
 * (source name, item event listener, theme, range changes) comes from the interfaces it also
 * implements.
 */
public interface ScreenEvents {
}
