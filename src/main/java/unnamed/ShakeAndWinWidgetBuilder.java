package unnamed;

import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.shakeandwin.model.RewardDetailsInfo;
import com.lormevan.consumer.shakeandwin.model.ShakeWinNoRewardModel;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;
import com.lormevan.consumer.ui.dialog.faq.model.OyoFaqTncConfig;

/**
 * The shake-and-win screen's popups over its activity: loader, reward and no-reward dialogs,
 * sharing, links, the FAQ list and the terms.
 */
public class ShakeAndWinWidgetBuilder extends RewardsOffersNavigator implements PopupView {
    public RewardDetailsDialog rewardDialog;
    public AlertDialog noRewardDialog;

    public ShakeAndWinWidgetBuilder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void showLoading() {
        showLoader();
    }

    @Override
    public void hideLoading() {
        hideLoader();
    }

    @Override
    public void showRewardDetails(RewardDetailsInfo rewardDetailsInfo, RewardDetailsDialog.RewardActionListener listener, String contestName) {
        if (isActivityInvalid()) {
            return;
        }
        dismissRewardDialog();
        rewardDialog = new RewardDetailsDialog(getActivity());
        rewardDialog.setListener(listener);
        rewardDialog.bind(rewardDetailsInfo);
        rewardDialog.show();
    }

    @Override
    public void dismissRewardDialog() {
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
        rewardDialog = null;
    }

    @Override
    public void showNoReward(ShakeWinNoRewardModel noRewardModel, NoRewardDialog.NoRewardListener listener) {
        if (isActivityInvalid()) {
            return;
        }
        dismissNoRewardDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(noRewardModel.getPopupTitle())
                .setMessage(noRewardModel.getLabel())
                .setOnCancelListener(dialog -> listener.onClose());
        if (noRewardModel.getPopupCta() != null) {
            builder.setPositiveButton(noRewardModel.getPopupCta().getLabel(), (dialog, which) -> listener.onInfoTextClick());
        }
        noRewardDialog = builder.show();
    }

    @Override
    public void dismissNoRewardDialog() {
        if (noRewardDialog != null && noRewardDialog.isShowing()) {
            noRewardDialog.dismiss();
        }
        noRewardDialog = null;
    }

    @Override
    public void showShareApps(ShareAppsWidgetsConfig config) {
        shareTextToPackage(config.getAppId(), config.getInviteTitle(), config.getInviteDescription(), config.getInviteDescription());
    }

    @Override
    public void openDeeplink(String deeplink) {
        DeepLinkRouter2.routeUri(getActivity(), Uri.parse(deeplink));
    }

    @Override
    public void showFaqList(String contestName, FaqTncListener2 listener) {
        FaqTncDialog dialog = new FaqTncDialog(getActivity(), contestSupport(contestName, OyoFaqTncConfig.DIALOG_TYPE.TYPE_FAQ));
        dialog.setListener(listener);
        dialog.show();
    }

    @Override
    public void showFaqDetail(FaqVm faq) {
        showFaq(faq);
    }

    @Override
    public void showTnc(String contestName) {
        new FaqTncDialog(getActivity(), contestSupport(contestName, OyoFaqTncConfig.DIALOG_TYPE.TYPE_TNC)).show();
    }

    /** The contest's FAQs or terms, fetched from its support link. */
    private static OyoFaqTncConfig contestSupport(String contestName, int type) {
        OyoFaqTncConfig config = new OyoFaqTncConfig();
        config.type = type;
        config.fetchFromUrl = true;
        boolean faqs = type == OyoFaqTncConfig.DIALOG_TYPE.TYPE_FAQ;
        config.faqUrl = ApiQueryBuilder.contestFaqTncQuery(contestName, faqs, !faqs);
        return config;
    }

    @Override
    public void onStop() {
        dismissRewardDialog();
        dismissNoRewardDialog();
        hideLoader();
    }
}
