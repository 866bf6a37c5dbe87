package unnamed;

/**
 * The offer zone widget's plugin: the view reports its items coming into view, which reach the
 * presenter's stepper callbacks as impressions.
 */
public class OfferZoneWidgetViewPlugin extends WidgetPlugin {

    public OfferZoneWidgetViewPlugin(StepperListener itemCallbacks) {
        super(itemCallbacks);
    }
}
