/*
 * Drives an arrival-time modification sheet from a booking confirmation presenter. showSheet
 * builds a ModifyArrivalTimeDialog from ModifyItemsData, attaches the listener and adds the dialog
 * through the activity's support fragment manager. dismissSheet closes the instance kept in sheet.
 * hideFrame removes the page's fragment and hides the container frame.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home_checkout.model.widgetconfigs.ModifyItemsData;
import com.lormevan.consumer.home_checkout.view.CheckoutExperienceActivity;

/**
 * Shows and hides the arrival-time bottom sheet on the activity the presenter holds; each public
 * method returns early when the activity is no longer usable.
 */
public final class CheckoutModifySheetHelper extends BookingConfirmationPresenter {

    public CheckoutModifySheetHelper(BaseActivity bookingScreenActivity) {
        super(bookingScreenActivity);
    }

    /**
     * Holds the last dialog created by showSheet; showing again replaces it, so dismissSheet only
     * reaches the newest one, and it does nothing while this is null.
     */
    public ModifyArrivalTimeDialog sheet;

    @Override
    public void hideFrame(FrameLayout frameLayout) {
        if (isActivityInvalid()) return;

        BaseActivity context = this.context;
        if (context != null) {
            CheckoutExperienceActivity checkoutExperienceActivity;
            // Removal by page name only happens on a CheckoutExperienceActivity; on any other
            // non-null activity the frame is still hidden.
            if (context instanceof CheckoutExperienceActivity) checkoutExperienceActivity = ((CheckoutExperienceActivity) context);
            else checkoutExperienceActivity = null;
            if (checkoutExperienceActivity != null) checkoutExperienceActivity.removeFragmentByTag(getPageName());
            frameLayout.setVisibility(View.GONE);
        }
    }

    public final void dismissSheet() {
        if (isActivityInvalid()) return;
        DialogFragment sheet = this.sheet;
        if (sheet != null) sheet.dismiss();
    }

    public final void showSheet(ModifyItemsData modifyItemsData, ArrivalTimeListener arrivalTimeListener) {
        if (isActivityInvalid()) return;
        ModifyArrivalTimeDialog sheet = ModifyArrivalTimeDialog.Companion.newInstance(modifyItemsData);
        this.sheet = sheet;
        // The listener is set before the transaction, so it is already attached when the dialog is
        // added.
        if (sheet != null) sheet.setListener(arrivalTimeListener);
        ModifyArrivalTimeDialog sheet1 = this.sheet;
        if (sheet1 != null) {
            FragmentTransaction transaction = null;

            FragmentActivity fragmentActivity = this.context;
            if (fragmentActivity != null) {
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) transaction = supportFragmentManager.beginTransaction();
            }
            // Added with a null tag, so the dialog cannot be found later by tag, and dismissal
            // goes through the sheet field instead. commit schedules the add rather than running
            // it at once.
            if (transaction != null) transaction.add(sheet1, null);
            if (transaction != null) transaction.commit();
        }
    }
}
