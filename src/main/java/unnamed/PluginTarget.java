package unnamed;

/**
 * What a TargetWidgetPlugin points at: the object that handles a widget's events. Widgets read it
 * back from the plugin and use it as the listener type they expect (a title-subtitle list or CTA
 * listener).
 */
public interface PluginTarget {
}
