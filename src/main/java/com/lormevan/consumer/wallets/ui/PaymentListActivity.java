/*
 * Screen that lists payment options. onCreate styles the status bar, sets the layout and toolbar
 * title, then calls init. init adds the list fragment, logs a page-open event and wires a
 * PaymentListPresenter to an interactor built from saved device data and a dialog presenter bound
 * to this activity. Activity results go to the fragment and then to the presenter, and the
 * presenter is detached in onDestroy. Both of those methods use fields that only init sets, so
 * init must have run from onCreate before either is called.
 */
package com.lormevan.consumer.wallets.ui;

import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.wallets.PaymentListInteractor;
import com.lormevan.consumer.wallets.PaymentListPresenter;

import unnamed.CacheManager;
import unnamed.ColorHelper;
import unnamed.DeviceInfo;
import unnamed.GaEventTracker;
import unnamed.PaymentListFragment;
import unnamed.PaymentMethodPresenter;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import unnamed.UserSession;

public class PaymentListActivity extends BaseActivity {

    public PaymentListPresenter presenter;

    public PaymentListFragment contentFragment;

    public final void init() {
        contentFragment = PaymentListFragment.newInstance();

        addFragmentNoBackStack(contentFragment, R.id.content_frame);

        GaEventTracker
                .sendEvent("Payment Options", "Page Open");
        final PaymentMethodPresenter dialogPresenter
                = new PaymentMethodPresenter(
                PaymentListActivity.this);
        final PaymentListInteractor interactor
                = new PaymentListInteractor(DeviceInfo.getSavedFileData());
        presenter = new PaymentListPresenter(interactor, dialogPresenter);

        // The presenter's first call depends on the session: retry() for registered users,
        // fetchData() for everyone else.
        if (UserSession.getInstance().isRegistered()) {
            presenter.retry();
        } else {
            presenter.fetchData();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment sees each result before the presenter does.
        contentFragment.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        applyStatusBarStyleLegacy(ColorHelper.getColor(this, R.color.status_bar_grey), false);

        setContentView(R.layout.activity_content_frame);
        final String title = CacheManager.getInstance().getTitle();
        // A null or empty cached title falls back to the my_wallets string.
        setToolbarTitleText(
                StringUtils4.isNullOrEmpty(title)
                        ? ResourceUtils.getString(R.string.my_wallets) : title);
        // Runs after setContentView so the content_frame container exists when the fragment is
        // added.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    public PaymentListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getSource() {
        return "Payment";
    }
}
