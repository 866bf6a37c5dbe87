/*
 * Shows and dismisses reward dialogs for one activity: a RewardDetailsDialog that is reused across
 * calls, and a CtaOptionsDialog that is created anew each time. URLs are routed as deep links.
 */
package unnamed;

import android.net.Uri;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.shakeandwin.model.CtaOption;
import com.lormevan.consumer.shakeandwin.model.RewardDetailsInfo;

import java.util.List;

public class RewardDialogController extends ReferralShareHandler {

    public RewardDetailsDialog mDialog;
    public CtaOptionsDialog mCtaOptionsDialog = null;
    public static String DIALOG_TAG = "rewardOptions";

    public RewardDialogController(BaseActivity context) {
        super(context);
    }

    public void dismissCtaDialog() {
        // Call only after showCtaOptions, since mCtaOptionsDialog starts out null.
        mCtaOptionsDialog.dismissAllowingStateLoss();
    }

    public void openUrl(String url) {
        DeepLinkRouter2.routeUri(context, Uri.parse(url));
    }

    public void dismissRewardDialog() {
        // Dismisses only when the dialog exists, is showing and the activity is neither finishing
        // nor destroyed.
        if ((mDialog != null) && (mDialog.isShowing()) && (!context.isFinishingOrDestroyed())) {
            mDialog.dismiss();
        }
    }

    public void showRewardDetails(RewardDetailsInfo data, RewardDetailsDialog.RewardActionListener listener) {
        // Created once and reused. Each call rebinds the data and listener before showing it
        // again.
        if (mDialog == null) {
            mDialog = new RewardDetailsDialog(context);
        }
        mDialog.setReferralCode("Referral Rewards");
        mDialog.bind(data);
        mDialog.setListener(listener);
        mDialog.show();
    }

    public void showCtaOptions(List<CtaOption> ctaOptions, RewardsCallbacks.Listener listener) {
        // Replaces any earlier instance, so dismissCtaDialog reaches only the latest one.
        // DIALOG_TAG names it in the fragment manager.
        mCtaOptionsDialog = new CtaOptionsDialog();
        mCtaOptionsDialog.setListener(listener);
        mCtaOptionsDialog.setOptions(ctaOptions);
        mCtaOptionsDialog.show(context.getSupportFragmentManager(), DIALOG_TAG);
    }
}
