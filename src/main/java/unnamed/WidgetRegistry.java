/*
 * Keeps a process-wide map from widget tag to text provider. Registering a tag again replaces its
 * earlier provider, and the getter returns the live map itself.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class WidgetRegistry {
    public static final Map<String, WidgetTextProvider> widgetTextProviders = new HashMap<>();

    public static Map<String, WidgetTextProvider> getWidgetTextProviders() {
        return widgetTextProviders;
    }

    public static void registerWidgetTextProvider(String widTag, WidgetTextProvider widgetTextProvider) {
        widgetTextProviders.put(widTag, widgetTextProvider);
    }

    public interface WidgetTextProvider {

        String getText(WidgetTextInput widgetTextInput);
    }
}
