/*
 * Reads a widget's data source through NullChecks.requireNonNullProvided.
 */
package unnamed;

public final class WidgetDataMapper implements Callback2 {

    public static WidgetDataSource toDataSource(WidgetData widgetData) {
        return NullChecks.requireNonNullProvided(widgetData.getDataSource());
    }

}
