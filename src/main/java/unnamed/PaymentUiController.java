package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.PaymentOfferTnc;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;
import com.lormevan.consumer.hotel_v2.model.BottomSheetDetails;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.oyowizard.ui.WizardPaymentDialog;
import com.lormevan.consumer.payament.model.PaymentModeEligibility;
import com.lormevan.consumer.payament.model.WizardMembershipSubOrder;
import com.lormevan.consumer.payament.v2.models.StoredCardConfigData;
import com.lormevan.consumer.payament.utility.UserPaymentUtility;
import com.google.gson.JsonObject;
import com.razorpay.Razorpay;

/**
 * The payment page's side of the screen for PaymentPresenterV2: its loaders, messages and dialogs
 * over the host activity, beside the screens the navigator opens.
 */
public class PaymentUiController extends PaymentNavigator {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UserPaymentUtility paymentUtility;
    private AmazonPayLauncher amazonPay;

    public PaymentUiController(BaseActivity context) {
        super(context);
    }

    public BaseActivity getHostActivity() {
        return context;
    }

    public BaseActivity getDialogHost() {
        return context;
    }

    /** Made on first use; later calls share it. */
    public UserPaymentUtility getPaymentUtility() {
        if (paymentUtility == null) {
            paymentUtility = new UserPaymentUtility(new PaymentInteractor(), this);
        }
        return paymentUtility;
    }

    public String getPageSource() {
        return context.getSource();
    }

    public boolean isDestroyed() {
        return context.isFinishingOrDestroyed();
    }

    public void showProgress() {
        context.showDefaultLoadingDialog();
    }

    public void hideProgress() {
        context.dismissProgressDialog();
    }

    public void showMessageRes(int messageResId) {
        context.showSnackbarRes(messageResId);
    }

    public void showPaymentError() {
        showMessageRes(R.string.payment_failed);
    }

    public void showPageLoadError() {
        showMessageRes(R.string.error_occurred);
    }

    public void showInvalidDatesError() {
        showMessageRes(R.string.dates_no_longer_valid);
    }

    /** A failed payment leaves the page open for another try: only the progress goes. */
    public void handlePaymentFailure() {
        hideProgress();
    }

    public void setupToolbar(String title, boolean showBack, boolean showElevation) {
        context.setToolbarTitleText(title);
    }

    public void setTransitionAnimation(int enterAnim, int exitAnim) {
        context.overridePendingTransition(enterAnim, exitAnim);
    }

    /** Shows the message while it waits, then takes it down and runs the action. */
    public void scheduleAction(int messageResId, Runnable action, long delayMillis) {
        showProgress(messageResId);
        handler.postDelayed(() -> {
            hideProgress();
            action.run();
        }, delayMillis);
    }

    public void openDeeplink(String deeplink) {
        DeepLinkRouter2.routeUri(context, Uri.parse(deeplink));
    }

    public void showBookingDetails(Booking booking) {
        context.startActivity(new BookingConfirmationIntentBuilder(context).setBooking(booking).build());
    }

    public void startGatewayPayment(PaymentResponseModel model) {
        openWebViewPayment(model, model.method);
    }

    public void showErrorDialog(String message) {
        showInfoDialog(null, message);
    }

    public void showInfoDialog(String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok_caps, null)
                .show();
    }

    public void showOfferTnc(PaymentOfferTnc tnc) {
        PaymentTncDialog dialog = new PaymentTncDialog(context);
        dialog.bindTnc(tnc);
        dialog.show();
    }

    public void showOfferDetails(OfferData offerData, PageSelectionListener listener) {
        OffersBottomSheet sheet = OffersBottomSheet.newInstance(offerData);
        sheet.pageListener = listener;
        context.addFragment(sheet, false, null);
    }

    public void showConsentSheet(BottomSheetDetails details) {
        context.addFragment(new TermsBottomSheet(details), false, null);
    }

    public void showDeleteCardConfirmation(SimpleIconTextDialog.DialogActionListener listener) {
        SimpleIconTextDialog dialog = new SimpleIconTextDialog(context);
        dialog.setImageAndText(R.drawable.ic_delete, context.getString(R.string.delete_card_confirm))
                .setPositiveText(context.getString(R.string.icon_delete));
        dialog.setPositiveListener(listener);
        dialog.setNegativeListener(listener);
        dialog.show();
    }

    public void showPaymentFailureDialog(PaymentFailureCallback callback, String message,
                                         boolean payAtHotelAvailable, CTA primaryCta, CTA secondaryCta) {
        PaymentFailureDialog dialog = PaymentFailureDialog.factory.newInstance(message, payAtHotelAvailable,
                primaryCta, secondaryCta);
        dialog.setCallback(callback);
        dialog.show(context.getSupportFragmentManager(), dialog.title);
    }

    /** Asks for a saved card's CVV in a sheet whose pay button carries the amount label. */
    public void showStoredCardCvvSheet(StoredCardConfigData card, String payLabel, CollectCvvDialog.CvvListener listener) {
        CollectCvvDialog.FACTORY.newInstance(card, payLabel, listener)
                .show(context.getSupportFragmentManager(), CollectCvvDialog.class.getSimpleName());
    }

    /**
     * The Wizard membership the cart bought: its plan's logo and name over a button that closes
     * the dialog; closing it reaches the listener.
     */
    public void showWizardPaymentDialog(WizardMembershipSubOrder subOrder, String cartId,
                                        WizardPaymentDialog.WizardPaymentDialogListener listener) {
        WizardPaymentDialog dialog = new WizardPaymentDialog(context);
        dialog.setListener(listener);
        RequestPayload payload = new RequestPayload();
        payload.label = subOrder.membershipPlanName;
        payload.url = context.getString(R.string.oyo_wizard_member_with_plan, subOrder.membershipPlanName);
        payload.title = context.getString(R.string.got_it_thanks);
        dialog.bindData(payload);
        dialog.show();
    }

    /** Every payment option in a sheet over the page; the sheet finds its presenter through the PaymentHost activity. */
    public void openPaymentOptions() {
        PaymentOptionsDialog dialog = PaymentOptionsDialog.companion.create();
        dialog.show(context.getSupportFragmentManager(), dialog.title);
    }

    public AmazonPayLauncher getAmazonPayHelper() {
        if (amazonPay == null) {
            amazonPay = new AmazonPayLauncher(this);
        }
        return amazonPay;
    }

    /** The UPI flow of the page, through a Razorpay client of this screen. */
    public CardsHelper createCardsHelper(UpiRazorListener listener) {
        return new CardsHelper(context, new Razorpay(context), listener);
    }

    /** UPI is offered when some installed app takes a UPI payment; answered on the main thread. */
    public void checkUpiEligibility(Consumer<PaymentModeEligibility> callback) {
        postUpiEligibility(null, callback);
    }

    /** Google Pay is offered when its app is installed to take the UPI payment the metadata describes. */
    public void checkGooglePayEligibility(JsonObject metadata, Consumer<PaymentModeEligibility> callback) {
        postUpiEligibility("com.google.android.apps.nbu.paisa.user", callback);
    }

    private void postUpiEligibility(String packageName, Consumer<PaymentModeEligibility> callback) {
        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")).setPackage(packageName);
        boolean eligible = !context.getPackageManager().queryIntentActivities(upiIntent, 0).isEmpty();
        handler.post(() -> callback.accept(new PaymentModeEligibility(eligible)));
    }
}
