/*
 * Handles a Branch session for an activity: initBranch starts it, or posts a fallback event when
 * Branch is turned off, and onBranchData drops results for a finishing activity, null params or an
 * error. Valid params go first to handleReferralLink, which acts only when a referral code is
 * present by storing it, greeting the user and tracking it, and then to openDeepLink, which works
 * out a deep-link path and saves it as pending. In this flow the preference writes run on the
 * background executor.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.WebviewActivity;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferralLinkHandler {

    public interface ReferralCallback {
        void onReferralReceived();
    }

    /**
     * Picks where the deep-link path comes from: the session params when they carry either path
     * key, else the first-referring params once, or else nothing. The Android path key wins over
     * the generic one; since optString gives an empty string for a missing key, the saved value
     * can be empty, and it is null when no params were chosen.
     */
    public static void openDeepLink(JSONObject referringParams, BranchError error) {
        if (error == null && referringParams != null) {
            String hotelId;
            JSONObject data;
            if (referringParams.has("$android_deeplink_path") || referringParams.has("$deeplink_path")) {
                hotelId = null;
                data = referringParams;
            } else if (!UserPrefs.isBranchFirstReferringDeeplinkUsed()) {
                // Marks the first-referring link as used, so later sessions fall through to the
                // last branch.
                BackgroundExecutor.getInstance().execute(() -> clearPendingLink());
                data = Branch.getInstance().getFirstReferringParams();
                hotelId = null;
            } else {
                data = null;
                hotelId = null;
            }
            if (data != null) {
                hotelId = data.optString("$android_deeplink_path");
                if (StringUtils4.isNullOrEmpty(hotelId)) {
                    hotelId = data.optString("$deeplink_path");
                }
            }
            // Copied into an effectively final local so the background lambda can capture it.
            String finalHotelId = hotelId;
            BackgroundExecutor.getInstance().execute(()-> savePendingLink(finalHotelId));
        }
    }

    public static void savePendingLink(String deepLinkPath) {
        UserPrefs.setPendingDeepLink(deepLinkPath);
    }

    public static void clearPendingLink() {
        UserPrefs.setBranchFirstReferringDeeplinkUsed(true);
    }

    public static void initBranch(BaseActivity activity, boolean fromNewLaunchIntent,
                                  ReferralCallback callback) {
        if (AppFlags.branchDisabled) {
            EventBusHolder.bus.post(new ReferralFallbackEvent());
            return;
        }
        // The activity's intent data is passed to the session, and the session result is routed to
        // onBranchData.
        Branch.getInstance(activity).initSession((referringParams, branchError) ->
                onBranchData(activity, callback, fromNewLaunchIntent, referringParams, branchError),
                activity.getIntent().getData(), activity);
    }

    public static void onBranchData(BaseActivity activity, ReferralLinkHandler.ReferralCallback callback,
                                       boolean fromNewLaunchIntent, JSONObject referringParams, BranchError error) {
        if (activity.isFinishingOrDestroyed() || referringParams == null || error != null) {
            return;
        }
        handleReferralLink(referringParams, callback, activity, fromNewLaunchIntent);
        openDeepLink(referringParams, error);
    }

    public static void handleReferralLink(JSONObject referringParams,
                                          ReferralCallback callback,
                                          BaseActivity activity,
                                          boolean fromNewLaunchIntent) {
        try {
            // A non-empty referral code is the only trigger; without it nothing is stored, shown
            // or tracked.
            String referralCode = referringParams.optString("referal_code");
            String referralSp = referringParams.optString("sp");
            String ogUrl = referringParams.optString("$og_url");
            String params = referringParams.toString();
            if (!TextUtils.isEmpty(referralCode)) {
                String referralTitle = referringParams.optString("greeting_string");
                // Stores the code, greeting and the whole params JSON on the background executor;
                // the dialog below uses the greeting directly, so it does not wait for this write.
                BackgroundExecutor.getInstance().execute(() -> storeReferralData(referralCode, referralTitle, params));
                if (fromNewLaunchIntent) {
                    showWelcomeDialog(activity, referralTitle);
                }
                if (callback != null) {
                    callback.onReferralReceived();
                }
                String branchLink;
                // The Link Received event is labelled with the $is_installed value as text, or
                // with a null label when the key is absent. If the key holds a non-boolean,
                // getBoolean throws and the catch logs it, but storing, the dialog and the
                // callback have already happened and the referral tracking is skipped.
                if (referringParams.has("$is_installed")) {
                    branchLink = String.valueOf(referringParams.getBoolean("$is_installed"));
                } else {
                    branchLink = null;
                }
                GaEventTracker.sendEventWithLabel("branch", "Link Received",
                        branchLink);
                new ReferralTracker().trackReferral(ogUrl, referralSp, params);
            }
        } catch (JSONException e) {
            Logger2.logger.logException(e);
        }
    }

    public static void storeReferralData(String referralCode, String referralTitle, String referringParams) {
        UserPrefs.setReferralCode(referralCode);
        UserPrefs.setReferralString(referralTitle);
        UserPrefs.setReferralParam(referringParams);
    }

    /**
     * Shows the welcome dialog only for a live activity and only while the cache manager is not
     * yet initialized; an empty greeting falls back to the default string resource.
     */
    public static void showWelcomeDialog(BaseActivity activity, String referralTitle) {
        if (activity.isFinishingOrDestroyed()) {
            return;
        }
        if (CacheManager.getInstance().isInitialized()) {
            return;
        }
        if (StringUtils4.isNullOrEmpty(referralTitle)) {
            referralTitle = ResourceUtils.getString(R.string.default_referral_greeting);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_referral_welcome, null);
        builder.setView(contentView);
        // Not cancelable, so only the welcome button closes the dialog.
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        ((TextView) contentView.findViewById(R.id.referral_welcome_desc)).setText(referralTitle);
        contentView.findViewById(R.id.referral_conditions).setOnClickListener(view -> openReferralTerms(activity, view));
        contentView.findViewById(R.id.referral_welcome_btn).setOnClickListener(view -> dismissDialog(dialog, view));
        dialog.show();
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void openReferralTerms(BaseActivity activity, View onClick) {
        openReferralTnc(activity);
    }

    /**
     * Opens the referral terms page in the in-app web view, with the locale appended to its URL
     * and the deep-link-handled flag set.
     */
    public static void openReferralTnc(Context context) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", AppUtils.appendLocale(
                "https://www.sample-stays.example/referraltnc?no_header=true"));
        intent.putExtra("deep_link_handled", true);
        context.startActivity(intent);
    }
}
