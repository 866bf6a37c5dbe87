package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;

/**
 * The icon shown beside a cancellation reason: a reason's id is read as an icon code of the app's
 * icon font; an id with no glyph of its own gets the information icon.
 */
public final class CancelReasonIcons {

    private CancelReasonIcons() {
    }

    public static int getStringRes(long reasonId) {
        if (reasonId > 0 && reasonId <= Integer.MAX_VALUE) {
            OyoIcon icon = IconUtils.getIcon((int) reasonId);
            if (icon.isIcon && icon.iconId != 0) {
                return icon.iconId;
            }
        }
        return R.string.icon_info;
    }
}
