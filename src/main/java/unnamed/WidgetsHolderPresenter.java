package unnamed;

import java.util.List;

/**
 * Turns the actions handed to a widgets holder into the widgets it shows.
 */
public interface WidgetsHolderPresenter {
    List<Typed> getWidgets();

    void handleAction(WidgetAction action);
}
