/*
 * Hosts the booking confirmation screen by inflating its layout through data binding and observing
 * a shared BcpFragmentViewModel. When booking data arrives with SUCCESS, it shows a
 * BookingConfirmationFragment in the container. Failures and content errors go to a lazily built
 * presenter. Results from launched activities are routed by request code to view model calls, and
 * the fragment's listener callbacks are forwarded to the same view model.
 */
package com.lormevan.consumer.bookingconfirmation.view;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.lormevan.consumer.bookingconfirmation.model.common.BookingDataConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData;
import com.lormevan.consumer.bookingconfirmation.viewmodel.BcpFragmentViewModel;

import unnamed.ActivityBookingConfirmationBinding;
import unnamed.BaseFragment;
import unnamed.BcpFragmentInteractionListener;
import androidx.databinding.DataBindingUtil;
import unnamed.BookingConfirmationPresenter;
import unnamed.BooleanUtils;
import unnamed.DrawableUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import unnamed.Resource2;
import unnamed.ViewModelFactory;

public final class BookingConfirmationActivity extends BcpBaseActivity implements BcpFragmentInteractionListener {

    public ActivityBookingConfirmationBinding binding;
    public BookingConfirmationFragment bookingFragment;
    /**
     * Both are lazy: the presenter, bound to this activity, and the view model are built on the
     * first getPresenter or getViewModel call.
     */
    public final Lazy presenterLazy = LazyKt.lazy(new PresenterProvider());
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelProvider());

    public final BookingConfirmationPresenter getPresenter() {
        return (BookingConfirmationPresenter) this.presenterLazy.getValue();
    }

    public final BcpFragmentViewModel getViewModel() {
        return (BcpFragmentViewModel) this.viewModelLazy.getValue();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The binding must be set before booking data can arrive, because showBookingFragment
        // reads binding.container for the container id.
        this.binding = (ActivityBookingConfirmationBinding) DataBindingUtil.setContentView(this, com.lormevan.consumer.R.layout.activity_booking_confirmation);

        applyStatusBarStyle(ContextCompat.getColor(this, android.R.color.transparent), true, true);

        //Listen to booking data
        getViewModel().getBookingDataResult().observe(this, vo -> handleBookingData(this, vo));

        //Listen to content errors
        getViewModel().getContentError().observe(this, it -> handleRefreshFlag(this, it));

        getViewModel().handleActivityResult(getIntent());
    }

    @Override
    public String getSource() {
        return "Booking Confirmation";
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed only when a fragment is shown and its shouldHandleBack returns true;
        // with no fragment yet, the default back behaviour runs.
        if (!(this.bookingFragment != null && this.bookingFragment.shouldHandleBack() == true)) {
            super.onBackPressed();
            return;
        }
    }

    /**
     * A null tag, or no fragment under that tag, does nothing; a found fragment must be a
     * BaseFragment or the cast throws ClassCastException.
     */
    public final void removeFragment(final String s) {
        if (s != null) {
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            BaseFragment fragment = (BaseFragment) supportFragmentManager.findFragmentByTag(s);
            if (fragment != null) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
        }
    }

    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        // Dispatches by request code; a result code of -1 is Activity.RESULT_OK. Codes not listed
        // only reach super.onActivityResult.
        switch (n) {
            default: {
                break;
            }
            case 1042: {
                final boolean b = true;
                // Reports success only when the result is OK and the intent's "submit_success"
                // extra is true.
                getViewModel().onBookingFeedbackSubmitResult(n2 == -1 && BooleanUtils.isTrue((intent == null) ? null : Boolean.valueOf(intent.getBooleanExtra("submit_success", false))) ? b : false);
                break;
            }
            case 1028:
                // A non-OK result returns at once and skips super.onActivityResult, while a null
                // intent breaks and still reaches it; 1023 and 1021 behave the same way.
                if (n2 != -1) {
                    return;
                }
                if (intent == null) {
                    break;
                }
                if (intent.getBooleanExtra("permission granted", false)) {
                    getViewModel().onLocationPermissionGranted();
                    break;
                }
                break;
            case 1023:
                if (n2 != -1) {
                    return;
                }
                if (intent == null) {
                    break;
                }
                // Widgets reload only when the returned intent flags the booking as modified.
                if (intent.getBooleanExtra("is_booking_modified", false)) {
                    getViewModel().refreshWidgetsData();
                    break;
                }
                break;
            case 1021:
                if (n2 != -1) {
                    return;
                }
                // Only marks a pending refresh in the view model rather than reloading here.
                this.requestRefresh();
                break;
            case 1020:
                // When the view model is not in the back stack this activity finishes, yet the
                // result code is still forwarded, whatever it is.
                if (!getViewModel().isInBackStack()) {
                    this.finish();
                }
                getViewModel().onPaymentResult(n2);
                break;
        }
        super.onActivityResult(n, n2, intent);
    }

    @Override
    public void updateBookingStatus(BookingStatusData data) {
        getViewModel().setBookingStatus(data);
    }

    @Override
    public void requestRefresh() {
        getViewModel().setPendingRefresh(true);
    }

    @Override
    public void onBackClick() {
        this.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so leaving the screen in any way marks the rating as completed.
        getViewModel().markRatingCompleted();
    }


    final class PresenterProvider extends Lambda<BookingConfirmationPresenter>
            implements Function0<BookingConfirmationPresenter> {

        public final BookingConfirmationPresenter invoke() {
            return new BookingConfirmationPresenter(BookingConfirmationActivity.this);
        }

        PresenterProvider() {
            super(0);
        }
    }


    final class ViewModelProvider extends Lambda<BcpFragmentViewModel>
            implements Function0<BcpFragmentViewModel> {

        public final BcpFragmentViewModel invoke() {

            BookingConfirmationActivity activity = BookingConfirmationActivity.this;
            BcpFragmentViewModelFactory factory = BcpFragmentViewModelFactory.INSTANCE;
            // The view model is scoped to this activity through ViewModelProviders, so it outlives
            // configuration changes. It is built through a ViewModelFactory that wraps the shared
            // BcpFragmentViewModelFactory.
            return factory == null
                    ? ViewModelProviders.of(activity).get(BcpFragmentViewModel.class)
                    : ViewModelProviders.of(activity, new ViewModelFactory<>(factory))
                    .get(BcpFragmentViewModel.class);
        }

        ViewModelProvider() {
            super(0);
        }
    }

    /**
     * A null resource is ignored; any status other than SUCCESS goes to presenter.handleError.
     */
    public static final void handleBookingData(BookingConfirmationActivity activity, Resource2 it) {
        if (it != null) {
            if (it.getStatus() == Resource2.Status2.SUCCESS) {
                activity.showBookingFragment((BookingDataConfig) it.getData());
            } else {
                activity.getPresenter().handleError();
            }
        }
    }

    public static final void handleRefreshFlag(BookingConfirmationActivity activity, Boolean it) {
        // The Boolean is unboxed, so a null posted to getContentError throws NullPointerException;
        // false does nothing.
        if (it) {
            activity.getPresenter().handleError();
        }
    }

    public final void showBookingFragment(BookingDataConfig dataCfg) {
        // Each call builds a new fragment and replaces the container's contents under the tag
        // "Booking Confirmation Fragment"; onBackPressed consults this field.
        this.bookingFragment = BookingConfirmationFragment.Companion.newInstance(dataCfg);
        this.replaceFragmentWithAnimation(this.bookingFragment, this.binding.container.getId(),
                false, false, "Booking Confirmation Fragment");
    }



}
