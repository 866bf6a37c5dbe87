package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinPrizesWidgetConfig;

/**
 * A prize collection widget is shown only when it is a prizes grid with prizes in it.
 */
public class PrizeCollectionValidator {

    public boolean isValid(OyoWidgetConfig config) {
        if (!(config instanceof ShakeWinPrizesWidgetConfig)) {
            return false;
        }
        ShakeWinPrizesWidgetConfig prizes = (ShakeWinPrizesWidgetConfig) config;
        return prizes.getData() != null && !prizes.getData().isEmpty() && prizes.getGridColumnCount() > 0;
    }
}
