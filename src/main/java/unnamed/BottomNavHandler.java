package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.booking.ui.BookingsActivity;
import com.lormevan.consumer.booking.ui.BookingsListActivity;
import com.lormevan.consumer.homeyou.ui.MyAccountActivity;
import com.lormevan.consumer.offerzone.view.OfferZoneActivity;
import com.lormevan.consumer.referral.ui.ReferralActivity;

/**
 * Opens the screen of the bottom navigation tab the user picked, or a menu's CTA. Tab screens come
 * to the front without a transition, as tabs rather than new pages.
 */
public class BottomNavHandler extends BaseNavigator {

    private boolean tabOpened;

    public BottomNavHandler(BaseActivity activity) {
        super(activity);
    }

    /** The presenter follows the activity's lifecycle. */
    public void attach(LifecycleObserver presenter) {
        registerObserver(presenter);
    }

    public void onHomeTabSelected() {
        openTab(new AuthRedirectHandler().createHomeIntent(activity));
    }

    public void onSavedTabSelected() {
        openTab(new SavedHotelsIntentFactory().createIntent(activity));
    }

    public void onBookingsTabSelected() {
        Class<?> bookingsClass = AbConfigManager.getInstance().isNewMyBookingsActivity()
                ? BookingsListActivity.class : BookingsActivity.class;
        openTab(new Intent(activity, bookingsClass));
    }

    public void onYouTabSelected() {
        openTab(new Intent(activity, MyAccountActivity.class));
    }

    public void onReferralTabSelected() {
        openTab(new Intent(activity, ReferralActivity.class));
    }

    public void onOffersTabSelected() {
        openTab(new Intent(activity, OfferZoneActivity.class));
    }

    /** A menu's CTA is a deep link. */
    public void handleCta(String cta) {
        // The tab's screen shows the bar as opened from it (from_bottom_nav in intent_extras).
        new ActivityNavigator(activity).openDeepLink(cta, tabExtras());
    }

    private static Bundle tabExtras() {
        Bundle extras = new Bundle();
        extras.putBoolean("from_bottom_nav", true);
        return extras;
    }

    /** Leaving this tab for another one shows no transition. */
    public void onPause() {
        if (tabOpened) {
            tabOpened = false;
            activity.overridePendingTransition(0, 0);
        }
    }

    private void openTab(Intent intent) {
        if (isActivityInvalid()) {
            return;
        }
        intent.putExtra("intent_extras", tabExtras());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        tabOpened = true;
        start(intent);
    }
}
