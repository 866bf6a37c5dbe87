package unnamed;

import com.lormevan.consumer.shakeandwin.widgets.model.FooterMultiLineWidgetConfig;

/**
 * Passes the first click on a multi-line footer of the shake-and-win page to the page, with the
 * widget's id and type; later clicks are dropped.
 */
public final class FooterMultiLineClickHandler extends BaseEventWidget {
    public final FooterMultiLineWidgetConfig widgetConfig;
    public final ShakeWinCallbacks eventListener;
    public boolean isDispatched;

    public FooterMultiLineClickHandler(FooterMultiLineWidgetConfig widgetConfig, ShakeWinCallbacks eventListener) {
        this.widgetConfig = widgetConfig;
        this.eventListener = eventListener;
    }

    public void onItemClicked(int widgetId, String widgetType) {
        if (!isDispatched) {
            isDispatched = true;
            eventListener.onError(widgetId, widgetType);
        }
    }
}
