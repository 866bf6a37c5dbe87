/*
 * Forwards a footer widget's click to the shake-and-win listener at most once per handler. The
 * first onItemClicked sets isDispatched and calls the listener's onError with the position and
 * widget type; later clicks are ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.shakeandwin.widgets.model.FooterSingleLineWidgetConfig;

public final class FooterSingleLineClickHandler extends BaseEventWidget {
    public final ShakeWinCallbacks eventListener;
    public boolean isDispatched;
    public final FooterSingleLineWidgetConfig widgetConfig;

    public FooterSingleLineClickHandler(FooterSingleLineWidgetConfig widgetConfig, ShakeWinCallbacks eventListener) {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.widgetConfig = widgetConfig;
        this.eventListener = eventListener;
    }

    public final void onItemClicked(int position, String widgetType) {
        Intrinsics.checkNotNullParameter(widgetType, "widgetType");
        // The flag is never reset, so dispatching again needs a new handler.
        if (!this.isDispatched) {
            this.isDispatched = true;
            this.eventListener.onError(position, widgetType);
        }
    }
}
