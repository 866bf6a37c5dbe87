/*
 * Sends shake-and-win prize widget events to a ShakeWinCallbacks listener while suppressing
 * repeats. The clicked flag lets reportClick forward only its first call, to onError.
 * trackPrizeShown records each prize id in shownPrizeIds, so each id reaches onPrizesShown at most
 * once per presenter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinPrizesWidgetConfig;

import java.util.HashSet;
import java.util.Set;

public final class PrizesWidgetPresenter extends BaseEventWidget {

    public final ShakeWinPrizesWidgetConfig widgetConfig;
    public final ShakeWinCallbacks eventListener;
    public final Set<Integer> shownPrizeIds;
    public boolean clicked;

    public PrizesWidgetPresenter(ShakeWinPrizesWidgetConfig widgetConfig,
                                 ShakeWinCallbacks eventListener) {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.widgetConfig = widgetConfig;
        this.eventListener = eventListener;
        this.shownPrizeIds = new HashSet<>();
    }

    /**
     * Forwards only the first call to the listener; later calls are ignored.
     */
    public final void reportClick(int flag, String widgetType) {
        Intrinsics.checkNotNullParameter(widgetType, "widgetType");
        if (!clicked) {
            clicked = true;
            eventListener.onError(flag, widgetType);
        }
    }

    /**
     * Notifies the listener once for each prize id that is shown.
     */
    public final void trackPrizeShown(int prizeId) {
        boolean contains = shownPrizeIds.contains(prizeId);
        // The id is added before the listener runs, so a re-entrant call for the same id is
        // ignored.
        if (!BooleanUtils.isTrue(contains)) {
            shownPrizeIds.add(prizeId);
            // Sends the prize id as a string, together with the config and its type.
            eventListener.onPrizesShown(widgetConfig, widgetConfig.getType(),
                    String.valueOf(prizeId));
        }
    }

}
