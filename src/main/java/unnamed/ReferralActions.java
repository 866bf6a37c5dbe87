/*
 * Gives a referral screen's logic a narrow set of UI actions, each delegating to the BaseActivity
 * passed in: navigation, the QR scanner, returning a user, the consent dialog, loading and error
 * indicators, and a timed success snackbar. The activity held from construction is the only state
 * it uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.auth.views.QrCodeReaderActivity;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ReferralActions extends PaymentContext {

    public ReferralActions(BaseActivity context) {
        super(context);
    }

    /**
     * Nothing on this screen produces a device web token, so the gate opens at once and the
     * registration goes out with the token already stored, if any.
     */
    public void attachToView(WebTokenGate tokenGate) {
        tokenGate.open();
    }

    public void goBack() {
        context.onBackPressed();
    }

    public void openQrScanner() {
        Intent intent = new Intent(context, QrCodeReaderActivity.class);
        // request code for the scanned QR result
        context.startActivityForResult(intent, 1027);
    }

    /**
     * Reuses the activity's launching intent as the result, adding the user and analytics extras,
     * then finishes with RESULT_OK so the caller receives both.
     */
    public void returnUserResult(User user, UserAnalyticsData analyticsData) {
        Intent intent = context.getIntent();
        intent.putExtra("user", user);
        intent.putExtra("user_analytics_data", analyticsData);
        context.setResult(Activity.RESULT_OK, intent);
        context.finish();
    }

    public void showDialog(ConsentListener listener) {
        // Skips the dialog when the activity is already finishing, since its window is going away.
        if (context.isFinishing()) return;
        ConsentDialog dialog = new ConsentDialog(context, listener, false);
        dialog.show();
    }

    public void showLoading() {
        context.showDefaultLoadingDialog();
    }

    public void hideLoading() {
        context.dismissProgressDialog();
    }

    public void showErrorRes(int resId) {
        context.showSnackbarRes(resId);
    }

    public void showErrorMessage(String msg) {
        context.showSnackbar(msg);
    }

    /**
     * Shows an indefinite snackbar with a custom view on the activity's content view, using the
     * success string when title is null or empty, then dismisses it after 4000 ms through
     * BackgroundExecutor.
     */
    public void showReferralSnackbar(String title) {
        OyoSnackbar snackbar = new OyoSnackbar(context.getWindow().getDecorView().findViewById(android.R.id.content),
                Snackbar.LENGTH_INDEFINITE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.booking_updated_snackbar_view, null, false);
        OyoTextView tvMsg = rootView.findViewById(R.id.tv_message);
        if(TextUtils.isEmpty(title)){
            tvMsg.setText(R.string.referral_code_success_msg);
        } else {
            tvMsg.setText(title);
        }
        snackbar.addCustomView(rootView, AppUtils2.dpToPx(5.0f));
        // The transparent background leaves only the inflated custom view visible.
        snackbar.setBackgroundColor2(Color.TRANSPARENT);
        snackbar.show();
        BackgroundExecutor.getInstance().executeDelayed(snackbar::dismiss, 4000L);
    }
}
