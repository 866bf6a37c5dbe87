package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.shakeandwin.model.ShakeWinRewardModel;

/**
 * Sends the shake-and-win page's analytics events; dimension 130 carries the contest name.
 */
public class ShakeAndWinTracker {
    private static final String CATEGORY = "Shake And Win";

    private void send(String action, String label, String contestName) {
        GaEventTracker.sendEventWithDimensions(CATEGORY, action, label, new GaDimensionMap().putNonNullValue(130, contestName));
    }

    public void trackPageOpen(String contestName, String source) {
        send("Page Open", source, contestName);
    }

    public void trackShake(String contestName) {
        send("Phone Shaken", null, contestName);
    }

    public void trackTryAgainClick(String contestName) {
        send("Try Again Clicked", null, contestName);
    }

    public void trackWidgetError(String contestName, int viewId, String cardId) {
        send("Widget Error", viewId + ":" + cardId, contestName);
    }

    public void trackDismiss(String contestName) {
        send("Reward Dismissed", null, contestName);
    }

    public void trackWidgetClick(String name, String position, String target) {
        send("Widget Clicked", position + ":" + target, name);
    }

    public void trackRewardClaimed(String contestName, ShakeWinRewardModel reward) {
        send("Reward Claimed", reward == null ? null : reward.title, contestName);
    }
}
