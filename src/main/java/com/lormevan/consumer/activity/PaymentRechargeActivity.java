/*
 * Shows the amount still needed to top up a wallet before paying: the payable amount, the wallet
 * balance and their difference. onCreate reads these values from the intent and closes at once
 * when the payable amount is not positive. Otherwise it lays out the views and passes the method
 * id and top-up amount to CreditDetailsLayout. Any result that comes back with data closes the
 * screen, and a RESULT_OK is forwarded with the method id added.
 */
package com.lormevan.consumer.activity;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.custom.CreditDetailsLayout;

import unnamed.DrawableUtils;
import unnamed.StringUtils4;

public class PaymentRechargeActivity extends BaseActivity {

    public long walletBalance;
    public long paymentMethodId;
    public double payableAmount;

    public String currencySymbol;

    public TextView payableAmountView;
    public TextView walletBalanceView;
    public TextView topUpAmountView;

    public CreditDetailsLayout creditDetailsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarStyleLegacy(ContextCompat.getColor(context, R.color.status_bar_grey), false);
        walletBalance = getIntent().getLongExtra("amount_in_wallet", 0);
        paymentMethodId = getIntent().getLongExtra("user_payment_method_id", 0);
        payableAmount = getIntent().getDoubleExtra("payable_amount", 0);
        currencySymbol = getIntent().getStringExtra("currency_symbol");

        // Happens before setContentView, so no views are built for a missing or zero amount.
        if (payableAmount <= 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_payment_recharge);
        setToolbarTitleRes(R.string.mobikwik_top_up_required);

        init();
        updateAmounts();
    }

    @Override
    public String getSource() {
        return null;
    }

    public final void init() {
        payableAmountView = findViewById(R.id.tv_payable_amount);
        walletBalanceView = findViewById(R.id.tv_wallet_balance_amount);
        topUpAmountView = findViewById(R.id.tv_top_up_amount);

        creditDetailsLayout = findViewById(R.id.credit_details_layout);
    }

    public final void updateAmounts() {
        // Not clamped: with payable 120.5 and a wallet of 100 the top-up is 20.5, and a wallet of
        // 150 gives -29.5.
        double topUpAmount = payableAmount - walletBalance;

        payableAmountView.setText(StringUtils4.formatPrice(currencySymbol, payableAmount));
        walletBalanceView.setText(StringUtils4.formatWalletAmount(currencySymbol, walletBalance));
        topUpAmountView.setText(StringUtils4.formatPrice(currencySymbol, topUpAmount));

        creditDetailsLayout.setTopUpDetails(paymentMethodId, topUpAmount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves this screen open.
        if (data == null) {
            return;
        }

        // Any other result code finishes without calling setResult, so the caller receives
        // RESULT_CANCELED by default.
        if (resultCode == RESULT_OK) {
            data.putExtra("user_payment_method_id", paymentMethodId);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
