package unnamed;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.shakeandwin.model.RewardDetailsInfo;
import com.lormevan.consumer.shakeandwin.model.ShakeWinNoRewardModel;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

/**
 * The dialogs and pages that the shake-and-win screen opens over itself: the loader, the reward or
 * no-reward dialog, sharing, links, the FAQ and the terms.
 */
public interface PopupView {

    void showLoading();

    void hideLoading();

    void showToast(int messageRes);

    void showRewardDetails(RewardDetailsInfo rewardDetailsInfo, RewardDetailsDialog.RewardActionListener listener, String contestName);

    void dismissRewardDialog();

    void showNoReward(ShakeWinNoRewardModel noRewardModel, NoRewardDialog.NoRewardListener listener);

    void dismissNoRewardDialog();

    void showShareApps(ShareAppsWidgetsConfig shareAppsWidgetsConfig);

    void openDeeplink(String deeplink);

    void showFaqList(String contestName, FaqTncListener2 listener);

    void showFaqDetail(FaqVm faq);

    void showTnc(String contestName);

    void onStop();

    void finish();
}
