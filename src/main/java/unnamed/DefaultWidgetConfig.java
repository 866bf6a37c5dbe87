/*
 * Concrete subclass of WidgetConfigBase that adds no members.
 */
package unnamed;

public class DefaultWidgetConfig extends WidgetConfigBase {
}
