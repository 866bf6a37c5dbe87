/*
 * Hosts the homepage checkout screen: onCreate inflates the booking-confirmation layout,
 * subscribes to the view model's data and error LiveData, then passes the launch intent to the
 * view model. A successful data resource puts a new CheckoutExperienceFragment into the layout
 * container. A failed resource or a true error flag goes to CheckoutModifySheetHelper.handleError.
 * The view model and the helper are each created lazily on first access, and all methods share
 * them. Activity results, back presses and fragment callbacks are passed on to the view model or
 * to the current fragment.
 */
package com.lormevan.consumer.home_checkout.view;

import kotlin.LazyKt;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData;
import com.lormevan.consumer.bookingconfirmation.view.BcpBaseActivity;
import com.lormevan.consumer.home_checkout.model.common.HceDataConfig;
import com.lormevan.consumer.home_checkout.viewmodel.HceFragmentViewModel;

import unnamed.ActivityBookingConfirmationBinding;
import unnamed.BaseFragment;
import unnamed.BcpFragmentInteractionListener;
import androidx.databinding.DataBindingUtil;
import unnamed.CheckoutModifySheetHelper;
import unnamed.ColorUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.Resource;
import androidx.lifecycle.ViewModel;
import unnamed.ViewModelFactory;

public final class CheckoutExperienceActivity extends BcpBaseActivity implements BcpFragmentInteractionListener {
    public ActivityBookingConfirmationBinding binding;

    public CheckoutExperienceFragment fragment;

    /**
     * Built on the first getViewModel call and scoped to this activity through ViewModelProviders,
     * so the observers in onCreate and every callback below share one instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new Function0<HceFragmentViewModel>() {
        @Override
        public final HceFragmentViewModel invoke() {
            CheckoutExperienceActivity checkoutExperienceActivity = CheckoutExperienceActivity.this;
            ViewModel viewModel;
            // With a creator instance, ViewModelFactory wraps it and HceViewModelCreator.invoke
            // constructs the view model. The null branch uses the default provider, which needs a
            // no-argument constructor.
            if (HceViewModelCreator.instance == null) {
                viewModel = ViewModelProviders.of(checkoutExperienceActivity).get(HceFragmentViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(T::class.java)");
            } else {
                viewModel = ViewModelProviders.of(checkoutExperienceActivity, new ViewModelFactory<>(HceViewModelCreator.instance)).get(HceFragmentViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, BaseViewModelFa…ator)).get(T::class.java)");
            }
            return (HceFragmentViewModel) viewModel;
        }
    });

    /**
     * Created on the first getPresenter call; in this class only the two observers use it, and
     * only for failures.
     */
    public final Lazy presenterLazy = LazyKt.lazy(new Function0<CheckoutModifySheetHelper>() {
        @Override
        public final CheckoutModifySheetHelper invoke() {
            return new CheckoutModifySheetHelper(CheckoutExperienceActivity.this);
        }
    });

    @Override
    public String getSource() {
        return "Homepage Checkout Experience Activity";
    }

    /**
     * Each call builds a fresh fragment from the config and hands it to
     * replaceFragmentWithAnimation for the binding's container. this.fragment is reassigned first,
     * so back presses and navigation assist reach the newest fragment.
     */
    public final void showCheckoutFragment(HceDataConfig config) {
        this.fragment = CheckoutExperienceFragment.Companion.newInstance(config);

        ActivityBookingConfirmationBinding bookingBinding = this.binding;

        // binding is set in onCreate, and before that the Kotlin intrinsic throws, so the null
        // assignment after it never runs. This method must therefore not be called before
        // onCreate.
        if (bookingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bookingBinding = null;
        }
        CheckoutExperienceFragment checkoutExperienceFragment = this.fragment;
        int id = bookingBinding.container.getId();

        replaceFragmentWithAnimation(checkoutExperienceFragment, id, false, false, "Homepage Checkout Experience Fragment");
    }

    /**
     * A null tag or an unknown tag does nothing. The cast assumes any fragment found under the tag
     * is a BaseFragment.
     */
    public final void removeFragmentByTag(String str) {
        if (str != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            BaseFragment baseCheckoutFragment = (BaseFragment) supportFragmentManager.findFragmentByTag(str);
            if (baseCheckoutFragment != null) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
                transaction.remove(baseCheckoutFragment);
                transaction.commit();
            }
        }
    }

    public final HceFragmentViewModel getViewModel() {
        return (HceFragmentViewModel) viewModelLazy.getValue();
    }

    public final CheckoutModifySheetHelper getPresenter() {
        return (CheckoutModifySheetHelper) presenterLazy.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A failed result for these request codes skips the superclass handling
        switch (requestCode) {

            case 1023:
                if (resultCode != -1)
                    return;

                // Widgets refresh only when the returned intent marks the booking as modified; a
                // missing intent or an absent extra counts as false.
                if (intent != null && intent.getBooleanExtra("is_booking_modified", false)) {
                    HceFragmentViewModel.refreshWidgetsDataDefault$default(getViewModel(), false, 1, null);
                }

                break;

            case 1020:

                // Unlike the other handled codes, every result code, cancels included, reaches the
                // view model, which decides what it means.
                getViewModel().onPaymentResult(resultCode);
                break;

            case 1021:
                if (resultCode != -1)
                    return;
                // Goes through requestRefresh, which marks a pending payment result on the view
                // model instead of refreshing directly.
                requestRefresh();

                break;

            case 1028:
                if (resultCode != -1)
                    return;

                // The extra key contains a space and must match the key the launched activity
                // writes; the view model is told only when both the result is OK and the extra is
                // true.
                if (intent != null && intent.getBooleanExtra("permission granted", false)) {
                    getViewModel().onLocationPermissionGranted();
                }

                break;

            default:
                break;
        }
        // Reached by unmatched codes and by handled codes that succeeded, so BcpBaseActivity still
        // sees them.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be stored before the observers below can fire, because
        // showCheckoutFragment reads it.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_booking_confirmation);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.l…ity_booking_confirmation)");
        this.binding = (ActivityBookingConfirmationBinding) viewDataBinding;
        applyStatusBarStyleLegacy(ColorUtils.getColor(this, android.R.color.transparent), true);
        // LiveData delivers to these observers only while the activity is at least started, so the
        // fragment transaction runs on the main thread after onStart.
        getViewModel().getHceDataLiveData().observe(this, resource -> onHceDataChanged(this, resource));
        getViewModel().getErrorLiveData().observe(this, error -> onErrorChanged(this, error));

        HceFragmentViewModel viewModel = getViewModel();
        // Called after both observers are registered, so any value it causes to be posted reaches
        // them.
        viewModel.onHceDataIntentResult(getIntent());
    }

    @Override
    public void onNavigationAssist() {
        // Does nothing until a success resource has created the fragment.
        CheckoutExperienceFragment checkoutExperienceFragment = this.fragment;
        if (checkoutExperienceFragment != null) {
            checkoutExperienceFragment.attachBottomSheet();
        }
    }

    @Override
    public void updateBookingStatus(BookingStatusData data) {
        getViewModel().postBookingStatus(data);
    }

    @Override
    public void requestRefresh() {
        getViewModel().setPendingPaymentResult(true);
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called: the fragment's handleBackPress decides what back
        // does, and before the fragment exists back presses are ignored.
        CheckoutExperienceFragment checkoutExperienceFragment = this.fragment;
        if (checkoutExperienceFragment != null) {
            checkoutExperienceFragment.handleBackPress();
        }
    }

    public static final void onHceDataChanged(CheckoutExperienceActivity checkoutExperienceActivity, Resource resource) {
        Intrinsics.checkNotNullParameter(checkoutExperienceActivity, "this$0");
        // A null resource is ignored, and any status other than SUCCESS, not only an error status,
        // goes to handleError.
        if (resource != null) {
            if (resource.getStatus() == Resource.Status.SUCCESS) {
                checkoutExperienceActivity.showCheckoutFragment((HceDataConfig) resource.getData());
            } else {
                checkoutExperienceActivity.getPresenter().handleError();
            }
        }
    }

    public static final void onErrorChanged(CheckoutExperienceActivity checkoutExperienceActivity, Boolean bool) {
        Intrinsics.checkNotNullParameter(checkoutExperienceActivity, "this$0");
        // A null value throws here, so the error LiveData must never post null; false is ignored.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            checkoutExperienceActivity.getPresenter().handleError();
        }
    }
}
