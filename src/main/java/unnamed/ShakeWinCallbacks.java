/*
 * Callback contract for a reward flow: errors with a type and reason, widget and prize display,
 * reward claims, dismissal, retry and share prompts.
 */
package unnamed;

import com.lormevan.consumer.shakeandwin.model.ShakeWinRewardModel;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinPrizesWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinRewardWidgetConfig;

public interface ShakeWinCallbacks {
	void onError(int errorType, String reason);

	void onRewardWidgetShown(ShakeWinRewardWidgetConfig widgetConfig);

	void onRewardClaimed(ShakeWinRewardModel rewardModel);

	void onDismiss();

	void onRetry();

	void onSharePrompt(String shareContent, String url);

	void onPrizesShown(ShakeWinPrizesWidgetConfig widgetConfig, String bookingId, String rewardAmount);
}
