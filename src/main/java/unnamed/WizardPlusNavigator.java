/*
 * Routes wizard screens for one activity. It moves along navigation-graph directions with a
 * NavController, adds or shows bottom sheets and dialogs on the activity, starts the payment
 * screen for a result, shares referral content and routes deep links. showClickableTextSheet keeps
 * the sheet it shows in bottomSheet so that the next call can dismiss it first.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextDetails;
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetData;
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardTncPageConfig;

public final class WizardPlusNavigator extends ReferralShareHandler {
    /**
     * The sheet last set, by showClickableTextSheet or setBottomSheet; null until one is set.
     */
    public ClickableTextBottomSheet bottomSheet;

    public WizardPlusNavigator(BaseActivity activity) {
        super(activity);
    }

    public final ClickableTextBottomSheet getBottomSheet() {
        return this.bottomSheet;
    }

    public final void navigateToWizardHome(NavController navController) {
        navController.navigate(WizardHomeDirections.Companion.toWizardNavGraph());
    }

    public final void navigateToWizardDetails(NavController navController) {
        navController.navigate(WizardNavDirections.Companion.referralAction());
    }

    public final void navigateToWizardSummary(NavController navController) {
        navController.navigate(WizardNavDirections.Companion.settingsAction());
    }

    public final void navigateToWizardTerms(NavController navController) {
        navController.navigate(WizardNavDirections.Companion.faqAction());
    }

    public final void setBottomSheet(ClickableTextBottomSheet clickableTextBottomSheet) {
        this.bottomSheet = clickableTextBottomSheet;
    }

    public final void showClickableTextSheet(ClickableTextDetails clickableTextDetails) {
        if (clickableTextDetails != null) {
            // The previous sheet is dismissed first, so two clickable-text sheets are not left
            // open together.
            com.google.android.material.bottomsheet.BottomSheetDialogFragment currentSheet = getBottomSheet();
            if (currentSheet != null) {
                currentSheet.dismiss();
            }
            setBottomSheet(new ClickableTextBottomSheet(clickableTextDetails));
            ClickableTextBottomSheet newSheet = getBottomSheet();
            if (newSheet != null) {
                // Added with false and a null tag, the same way as the terms dialog and the
                // upgrade sheet.
                this.activity.addFragment(newSheet, false, null);
            }
        }
    }

    public final void showCtaBottomSheet(CTA cta, NavController navController) {
        // Opens the plans sheet with only the CTA set; it uses the same tag as
        // showReferralBottomSheet.
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        WizardPlusPlansFragment.Companion.newInstance(null, null, null, cta).show(supportFragmentManager, "WIZARD_PLUS_BOTTOM_SHEET_TAG");
    }

    public final void showErrorToast() {
        Toast.makeText(this.activity, R.string.message_error_occurred, Toast.LENGTH_SHORT).show();
    }

    /**
     * A terms CTA came without its page config: there are no terms to show, so the user is told
     * with the error toast.
     */
    public final void openDefaultTnc() {
        showErrorToast();
    }

    public final void showReferralBottomSheet(String referralCode) {
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        // Unlike showCtaBottomSheet, no CTA is passed.
        WizardPlusPlansFragment.Companion.newInstance(referralCode, null, null, null)
                .show(supportFragmentManager, "WIZARD_PLUS_BOTTOM_SHEET_TAG");
    }

    public final void showTermsPage(WizardTncPageConfig pageConfig) {
        WizardTncDialog wizardTncDialog = WizardTncDialog.Companion.newInstance(pageConfig);
        this.activity.addFragment(wizardTncDialog, false, null);
    }

    public final void showUpgradeWizardSheet(UpgradeWizardWidgetData upgradeWizardWidgetData) {
        // A null data object shows nothing.
        if (upgradeWizardWidgetData != null) {
            UpgradeWizardBottomSheet upgradeWizardBottomSheet = new UpgradeWizardBottomSheet(upgradeWizardWidgetData);
            this.activity.addFragment(upgradeWizardBottomSheet, false, null);
        }
    }

    public final void launchPaymentActivity(WizardPaymentConfig wizardPaymentConfig) {
        Intent intentCreateWizardPaymentIntent = new PaymentIntentFactory().createWizardPaymentIntent(this.activity, wizardPaymentConfig);
        // The result comes back to the activity with request code 1020.
        this.activity.startActivityForResult(intentCreateWizardPaymentIntent, 1020);
    }

    /** Shares the referral message and image through the share sheet; a null model shares nothing. */
    public final void shareReferral(WizardReferralShareModel model) {
        if (model != null) {
            // Called with an empty title, the general message, the WhatsApp message and the image.
            ShareHelper.shareTextWithTitle(this.activity, "", model.getMessage(), model.getWhatsAppMessage(), model.getImage());
        }
    }

    /** Shares the referral's WhatsApp message and image straight to WhatsApp. */
    public final void shareOnWhatsApp(WizardReferralShareModel model) {
        if (model != null) {
            // The WhatsApp message fills both message arguments, with an empty title, for the
            // package named in the call.
            shareWithImage("com.whatsapp", "", model.getWhatsAppMessage(), model.getWhatsAppMessage(), model.getImage());
        }
    }

    public final void openDeeplink(String deeplink) {
        // The string is parsed as it is, and the URI is handed to DeepLinkRouter2 together with
        // the activity.
        DeepLinkRouter2.routeUri(this.activity, Uri.parse(deeplink));
    }
}
