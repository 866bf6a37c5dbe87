package com.lormevan.consumer.payament.v2.view;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;
import com.lormevan.consumer.payament.listeners.PaymentVerificationStatusListener;
import com.lormevan.consumer.payament.model.NetBankingData;
import com.lormevan.consumer.payament.order.IOrderPaymentConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.viewmodel.PaymentPagePresenterV2;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.razorpay.Razorpay;

import unnamed.AbConfigManager;
import unnamed.AnalyticsHost;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BankSelectionListener;
import unnamed.BaseFragment;
import unnamed.DrawableUtils;
import unnamed.FragmentNavigator;
import unnamed.FragmentFinder;
import unnamed.OptionSelectionListener;
import unnamed.PaymentAssistantFactory;
import unnamed.PaymentConfigHost;
import unnamed.PaymentInteractor2;
import unnamed.PaymentLiveDataDispatcher;
import unnamed.PaymentModesFragment;
import unnamed.PaymentOptionHost;
import unnamed.PaymentPagePresenter;
import unnamed.PaymentStatusDelegate;
import unnamed.PaymentStatusHost;
import unnamed.PaymentVerificationFragment;
import unnamed.PaymentVerificationHost;
import unnamed.PriorityProvider;
import unnamed.RazorpayPaymentHelper;

/**
 * Payment screen host. It shows a spinner until the presenter loads the payment config, then hands
 * control to the presenter and the hosted fragments.
 */
public class PaymentActivityV2 extends BaseActivity implements PaymentViewV2, PaymentOptionHost, PaymentConfigHost, PaymentStatusHost, AnalyticsHost, PaymentVerificationHost {
    public PaymentPagePresenter presenter;
    public PaymentVerificationFragment verificationFragment;
    public OyoProgressBar progressBar;
    /**
     * Starts true so that restoreVerificationFragment does nothing before the first onResume.
     */
    public boolean paused = true;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The launch extras are copied into the saved state so that, after recreation, the
        // presenter is attached with the same inputs plus anything added to the intent, such as
        // the loaded config.
        outState.putAll(getIntent().getExtras());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.status_bar_grey), true);
        setContentView(R.layout.payment_card_list_layout);
        setToolbarTitleRes(R.string.activity_payment);
        progressBar = findViewById(R.id.payment_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.startSpinning();
        presenter = new PaymentPagePresenterV2(new PaymentAssistantFactory(this), new PaymentInteractor2(),
                new RazorpayPaymentHelper(this, new Razorpay(this))
        );
        // On a fresh launch the intent extras are used; after recreation the saved bundle is used,
        // which also holds those extras.
        presenter.attach(this, savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onConfigLoaded(boolean isSuccess, IOrderPaymentConfig config) {
        progressBar.stopSpinning();
        progressBar.setVisibility(View.GONE);

        if(!isSuccess) {
            AppUtils2.showToastRes(R.string.error_occurred);
            finish();
            return;
        }

        setIntent(getIntent().putExtra("payment_config", config));

        presenter.start();
    }

    @Override
    public PaymentLiveDataDispatcher getPaymentLiveDataDispatcher() {
        return presenter.getLiveDataDispatcher();
    }

    @Override
    public GaDimensionMap getGaDimensions() {
        return presenter.getAnalyticsDimensions();
    }

    @Override
    public OptionSelectionListener getPaymentOptionListener() {
        return presenter.getOptionSelectionListener();
    }

    @Override
    public PaymentVerificationStatusListener getVerificationListener() {
        return verificationFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter can be null if creation failed before it was assigned.
        if(presenter == null) return;
        presenter.stop();
    }

    @Override
    public PaymentVerificationNotifier getVerificationNotifier() {
        return presenter;
    }

    /**
     * Update current fragment with the one with verification.
     *
     */
    @Override
    public void showVerificationFragment(PriorityProvider priorityProvider) {
        verificationFragment = PaymentVerificationFragment.Companion.newInstance(priorityProvider);
        addFragmentFromRight(verificationFragment, R.id.payments_layout_frame, true, true,
                "payment_verification_fragment");
    }

    /**
     * Remove the given fragment and pop the verification entry from the back stack.
     *
     * @param fragment fragment to remove
     */
    public final void popVerificationFragment(BaseFragment fragment) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            if("payment_verification_fragment".equals(fragmentManager.getBackStackEntryAt(count - 1).getName())) {
                fragmentManager.popBackStackImmediate();
            }
        }
    }

    @Override
    public void restoreVerificationFragment() {
        // This runs only while the activity is resumed, which keeps fragment transactions from
        // happening after state has been saved.
        if(paused || verificationFragment == null) return;
        popVerificationFragment(verificationFragment);
    }

    @Override
    public void showNetBankingOptions(NetBankingData data, BankSelectionListener listener) {
        NetBankingFragment netBankingFragment = NetBankingFragment.Companion.newInstance(data);
        netBankingFragment.setNetBankingSelectionListener(listener);
        addFragmentFromRight(netBankingFragment, R.id.payments_layout_frame, true, true,
                "net_banking_v2_tag");
    }

    @Override
    public String getSource() {
        return "Payment";
    }

    @Override
    public void onOptionChanged(PaymentOptionItemConfig data) {

    }

    @Override
    public void onPaymentConfigSelected(PaymentOptionItemConfig data) {

    }

    @Override
    public void onPaymentStarted() {

    }

    @Override
    public void finishWithResult(boolean success, Bundle result) {
        int code;
        if (success) {
            code = RESULT_OK;
        } else {
            code = RESULT_CANCELED;
        }
        Intent intent = new Intent().putExtras(result);
        setResult(code, intent);

        if (success
                && result.getParcelable("booking_object") != null) {
            AppUtils.broadcastBookingUpdate((Booking) result.getParcelable("booking_object"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while the activity is finishing are dropped so the presenter is not
        // touched during teardown.
        if (isFinishingOrDestroyed()) {
            return;
        }
        presenter.getStatusDelegate().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The paused flag is cleared before the restore check, because restoreVerificationFragment
        // does nothing while paused.
        paused = false;
        if (verificationFragment != null && verificationFragment.isAdded()
                && verificationFragment.shouldPopOnResume()) {
            restoreVerificationFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if(presenter!=null) {
            presenter.pause();
        }
    }

    @Override
    public PaymentStatusDelegate getPaymentStatusDelegate() {
        return presenter.getStatusDelegate();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.getStatusDelegate().handleNewIntent(intent);
    }

    @Override
    public void onBackRequested() {
        handleBackPress();
    }

    @Override
    public void showDefaultFragment() {
        FragmentNavigator.INSTANCE.addFragmentToBackStack(this,
                R.id.payments_layout_frame,  PaymentModesFragment.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // The exit prompt is shown only at the root, with no fragments on the back stack, and only
        // when the A/B flag enables it.
        if(getSupportFragmentManager().getBackStackEntryCount()==0 && AbConfigManager.getInstance().isPaymentExitPopupEnabled()) {
            presenter.onPaymentPageExitIntent();
        } else {
            handleBackPress();
        }
    }

    public void handleBackPress() {
        if (isFinishingOrDestroyed()) {
            return;
        }
        Fragment fragment = FragmentFinder.Companion.getTopFragment(this);
        // The top fragment can consume the back press; otherwise the default behavior runs.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).shouldHandleBack()) {
            // handled by the fragment
        } else {
            super.onBackPressed();
        }
    }
}
