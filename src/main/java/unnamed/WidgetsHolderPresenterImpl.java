package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Widgets of the search results info area: the header-sized spacer, then, for a corporate user,
 * the corporate mode switch. Each action replaces the widgets and has the holder add them.
 */
public class WidgetsHolderPresenterImpl implements WidgetsHolderPresenter {
    public final WidgetsHolderView view;
    public List<Typed> widgets = new ArrayList<>();

    public WidgetsHolderPresenterImpl(WidgetsHolderView view) {
        this.view = view;
    }

    @Override
    public List<Typed> getWidgets() {
        return widgets;
    }

    @Override
    public void handleAction(WidgetAction action) {
        if (!(action instanceof InfoWidgetsConfig)) {
            return;
        }
        InfoWidgetsConfig config = (InfoWidgetsConfig) action;
        List<Typed> newWidgets = new ArrayList<>();
        if (config.typedItem != null) {
            newWidgets.add(config.typedItem);
        }
        if (config.corporateConfig != null) {
            CorporateModeItem corporateItem = new CorporateModeItem();
            corporateItem.isChecked = config.corporateConfig.corporateMode;
            corporateItem.listener = config.corporateConfig.configRepository;
            newWidgets.add(corporateItem);
        }
        widgets = newWidgets;
        view.addWidgets();
    }
}
