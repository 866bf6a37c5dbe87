package com.lormevan.consumer.oyomoney.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.oyomoney.OyoMoneyInteractor;
import com.lormevan.consumer.oyomoney.OyoMoneyPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import unnamed.OyoMoneyViewState;
import unnamed.ReferralNavigator;
import unnamed.Refreshable;

/**
 * The money wallet page: the balance, and buttons to share the user's referral code, open the
 * referral page and open the wallet's FAQ. A wallet handed in as the "oyo_wallet_details" extra
 * is shown at once; otherwise the presenter loads it. A failed load loads again.
 */
public class WalletPageActivity extends BaseActivity implements Refreshable {

    public OyoMoneyPresenter presenter;
    public TextView balanceView;
    public Disposable viewStateSubscription;

    @Override
    public String getSource() {
        return "Oyo Money";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        balanceView = new TextView(this);
        content.addView(balanceView);
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        presenter = new OyoMoneyPresenter(this, new ReferralNavigator(this), new OyoMoneyInteractor());
        Button share = button(R.string.share, () -> presenter.onShareClicked());
        share.setId(R.id.share);
        content.addView(share);
        content.addView(button(R.string.wallet_refer_and_earn, () -> presenter.onReferClicked()));
        // FAQs opens the loaded wallet's FAQ link (its cta_info), so it shows only with one.
        Button faqs = button(R.string.faqs, () -> presenter.onFaqClicked());
        faqs.setVisibility(View.GONE);
        content.addView(faqs);

        WalletInfo walletInfo = getIntent().getParcelableExtra("oyo_wallet_details");
        if (walletInfo != null) {
            presenter.updateWallet(walletInfo);
        }
        viewStateSubscription = presenter.getViewState().observe(new Observer<OyoMoneyViewState>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(OyoMoneyViewState state) {
                runOnUiThread(() -> {
                    balanceView.setText(state.balanceText);
                    faqs.setVisibility(state.walletInfo != null && state.walletInfo.getCtaInfo() != null ? View.VISIBLE : View.GONE);
                });
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
        presenter.start();
    }

    private Button button(int textRes, Runnable action) {
        Button button = new Button(this);
        button.setText(textRes);
        button.setOnClickListener(v -> action.run());
        return button;
    }

    @Override
    public void refresh() {
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewStateSubscription.dispose();
        presenter.stop();
    }
}
