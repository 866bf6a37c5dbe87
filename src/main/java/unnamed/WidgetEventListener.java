/*
 * A single-method listener whose onWidgetEvent receives a WidgetConfigCallback.
 */
package unnamed;

public interface WidgetEventListener {
  abstract public void onWidgetEvent(WidgetConfigCallback config);
}
