/*
 * Passes clicks from a full-image widget to ShakeWinCallbacks. Deeplink taps go to onSharePrompt
 * every time. The widget action is passed on through onError at most once for each presenter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.shakeandwin.widgets.model.FullImageHeightRatioWidgetConfig;

public final class FullImageWidgetPresenter extends BaseEventWidget {
    /**
     * Set by the first action click and never reset, so later clicks are dropped.
     */
    public boolean actionSent;
    public final ShakeWinCallbacks eventListener;
    public final FullImageHeightRatioWidgetConfig widgetConfig;

    public FullImageWidgetPresenter(FullImageHeightRatioWidgetConfig widgetConfig2, ShakeWinCallbacks eventListener2) {
        Intrinsics.checkNotNullParameter(widgetConfig2, "widgetConfig");
        Intrinsics.checkNotNullParameter(eventListener2, "eventListener");
        this.widgetConfig = widgetConfig2;
        this.eventListener = eventListener2;
    }

    public final void onDeeplinkClicked(String deeplink, String strId) {
        Intrinsics.checkNotNullParameter(deeplink, "deeplink");
        Intrinsics.checkNotNullParameter(strId, "widgetType");
        // The deeplink and the widget type are passed on unchanged.
        this.eventListener.onSharePrompt(deeplink, strId);
    }

    public final void onWidgetActionClicked(int id, String strId) {
        Intrinsics.checkNotNullParameter(strId, "widgetType");
        if (!this.actionSent) {
            this.actionSent = true;
            this.eventListener.onError(id, strId);
        }
    }
}
