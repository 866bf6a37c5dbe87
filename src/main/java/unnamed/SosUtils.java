package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.sos.model.SosApiModel;
import com.lormevan.consumer.sos.model.SosOption;

/**
 * Helpers of the SOS presenter: when the button shows, how an option is listed and which actions
 * an option runs.
 */
public final class SosUtils {

    private SosUtils() {
    }

    public static boolean isSosVisible(SosApiModel model) {
        return model != null && model.isSosValid() && model.getDialogModel() != null;
    }

    /**
     * An option without a title can't be listed and gives null.
     */
    public static IconItem2 createOptionItem(SosOption option) {
        if (option == null || TextUtils.isEmpty(option.getTitle())) {
            return null;
        }
        IconItem2 item = new IconItem2();
        item.icon = IconUtils.getIcon(option.getIcon());
        item.label = option.getTitle();
        return item;
    }

    public static boolean containsAction(String[] actions, String action) {
        for (String each : actions) {
            if (action.equals(each.trim())) {
                return true;
            }
        }
        return false;
    }
}
