package unnamed;

/**
 * Events a widget hands back to the screen that hosts it. Hosts override the ones they handle;
 * richer callbacks (CTA taps, search item clicks) extend this type.
 */
public interface WidgetCallback {
    default void onRetry() {
    }

    default void onCollapse() {
    }
}
