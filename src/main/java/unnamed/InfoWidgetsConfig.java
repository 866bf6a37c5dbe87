package unnamed;

/**
 * What the results info screen hands its info widgets: which widget position it is, and, for a
 * corporate user, the corporate widget's settings (null otherwise).
 */
public class InfoWidgetsConfig implements WidgetAction {

    public TypedItem typedItem;
    public InfoWidgetConfig corporateConfig;
}
