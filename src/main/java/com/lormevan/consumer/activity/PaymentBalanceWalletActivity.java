/*
 * Shows a wallet's current balance against the amount to pay and decides whether the user pays now
 * or first adds money. readIntentData fills the amounts and the shortfall, bindPaymentMethod
 * renders them and logs a page-open event, and onClick either starts a recharge or returns a
 * proceed-to-pay result. A result for request 1012 is passed back to the caller, tagged with a
 * "result_receiver" value.
 */
package com.lormevan.consumer.activity;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.payament.utility.UserPaymentUtility;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.AbConfigManager;
import unnamed.GaEventTracker;
import unnamed.DrawableUtils;
import unnamed.Logger2;
import unnamed.PaymentInteractor;
import unnamed.PaymentNavigator;
import unnamed.StringUtils4;

public class PaymentBalanceWalletActivity extends BaseActivity implements
        View.OnClickListener {

    public TextView rechargeAmountText;
    public TextView currentBalanceText;
    public TextView payBalanceText;
    public TextView payNowButton;
    public TextView rechargeText;

    public View dividerView;

    public OyoLinearLayout balanceLayout;

    public ImageView walletLogo;

    /**
     * True when the shortfall is above zero; set in readIntentData.
     */
    public boolean isBalanceInsufficient;

    /**
     * True only for a recharge-and-pay method with one specific wallet key, and only when the
     * config flag is on.
     */
    public boolean isRechargeAndPay;

    public double payableAmount;
    /**
     * payableAmount minus currentBalance. It is negative when the balance more than covers the
     * payment.
     */
    public double balanceShortfall;
    public long currentBalance;
    public IUserPaymentMethod paymentMethod;
    public String currencySymbol;

    public final String sufficientLabel = "Balance Sufficient";
    public final String insufficientLabel = "Balance Insufficient";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowBackground(ContextCompat.getDrawable(this, R.color.grey_background_color));
        setContentView(R.layout.wallet_activity);
        applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.status_bar_grey), false);
        init();
    }

    @Override
    public String getSource() {
        return "PaymentBalanceWalletActivity";
    }

    public final void init() {
        walletLogo = findViewById(R.id.wallet_logo);
        balanceLayout = findViewById(R.id.current_balance_layout);
        dividerView = findViewById(R.id.view_divider);
        currentBalanceText = findViewById(R.id.amt_current_balance);
        payBalanceText = findViewById(R.id.amt_pay_balance);
        rechargeAmountText = findViewById(R.id.recharge_amount);
        // isBalanceInsufficient still has its default false value here, so both recharge views
        // start hidden. bindPaymentMethod sets their real visibility later.
        rechargeAmountText.setVisibility(isBalanceInsufficient ? View.VISIBLE : View.GONE);
        rechargeText = findViewById(R.id.recharge_text);
        rechargeText.setVisibility(isBalanceInsufficient ? View.VISIBLE : View.GONE);
        payNowButton = findViewById(R.id.add_money_pay_now_button);
        payNowButton.setOnClickListener(this);
        // If readIntentData finishes early, paymentMethod stays null and bindPaymentMethod's null
        // check ends the screen.
        readIntentData();
        bindPaymentMethod();
    }

    public final void processPayment() {
        // The field must hold a UserPaymentMethod, or this cast throws.
        UserPaymentMethod userPaymentMethod = (UserPaymentMethod) paymentMethod;
        // For this wallet key, even a short balance returns the proceed-to-pay result instead of
        // starting a recharge here.
        if ("amazonpay_wallet".equalsIgnoreCase(userPaymentMethod.getKey())) {
            proceedToPay();
        } else {
            PaymentInteractor interactor = new PaymentInteractor();
            PaymentNavigator paymentNavigator = new PaymentNavigator(this);
            UserPaymentUtility userPaymentUtil = new UserPaymentUtility(interactor, paymentNavigator);
            // Any other wallet pays the full payableAmount through UserPaymentUtility.
            userPaymentUtil.pay(userPaymentMethod, payableAmount, currencySymbol);
        }
    }

    public final void updateBalanceVisibility() {
        UserPaymentMethod userPaymentMethod = (UserPaymentMethod) paymentMethod;
        if (userPaymentMethod == null) {
            return;
        }

        // When displayBalance is true, the balance row and divider keep their layout visibility.
        if (!userPaymentMethod.displayBalance) {
            balanceLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }

    public final void bindPaymentMethod() {
        UserPaymentMethod userPaymentMethod = (UserPaymentMethod) paymentMethod;
        if (userPaymentMethod == null) {
            Logger2.INSTANCE.logException(new RuntimeException("IUserPaymentMethod is null in setData"));
            finish();
            return;
        }
        toolbar.setTitle(userPaymentMethod.getName());

        // Keys are compared ignoring case, and any unknown key gets the generic wallet icon.
        if ("paytm_seamless_wallet".equalsIgnoreCase(paymentMethod.getKey())) {
            walletLogo.setImageResource(R.drawable.icon_paytm_wallet);
        } else if ("mobikwik_wallet".equalsIgnoreCase(paymentMethod.getKey())) {
            walletLogo.setImageResource(R.drawable.icon_mobikwik_wallet);
        } else if ("amazonpay_wallet".equalsIgnoreCase(paymentMethod.getKey())) {
            walletLogo.setImageResource(R.drawable.logo_apay);
        } else if ("OLA_POSTPAID".equalsIgnoreCase(paymentMethod.getKey())) {
            walletLogo.setImageResource(R.drawable.ic_ola_postpaid);
        } else {
            walletLogo.setImageResource(R.drawable.icon_wallets);
        }

        // The balance is shown rounded, and the payable amount through formatPrice.
        currentBalanceText.setText(StringUtils4.formatRoundedPrice(currencySymbol, currentBalance));
        payBalanceText.setText(StringUtils4.formatPrice(currencySymbol, payableAmount));

        rechargeText.setText(getString(R.string.wallet_recharge_text, currencySymbol,
                StringUtils4.formatAmount(balanceShortfall)));
        rechargeText.setVisibility(isBalanceInsufficient ? View.VISIBLE : View.GONE);
        rechargeAmountText.setVisibility(isBalanceInsufficient ? View.VISIBLE : View.GONE);

        // With payable 500 and balance 300, the shortfall is 200, so the button offers to add 200.
        // With a balance of 600, it offers to pay 500.
        payNowButton.setText(!isBalanceInsufficient ? getString(R.string.pay_amt_now, currencySymbol, StringUtils4.formatAmount(payableAmount)) : getString(R.string.add_money, currencySymbol, StringUtils4.formatAmount(balanceShortfall)));
        updateBalanceVisibility();
        // Dimension 107 records whether the balance was sufficient; the same label is sent again
        // on button taps.
        GaDimensionMap dimensionMap = new GaDimensionMap().putNonNullValue(107, isBalanceInsufficient ? insufficientLabel : sufficientLabel);
        GaEventTracker.sendEventWithDimensions("Wallet", "Page Open", paymentMethod.getKey()
                , dimensionMap);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add_money_pay_now_button) {
            // Only a short balance on a method that is not recharge-and-pay starts processPayment.
            // A sufficient balance, or a recharge-and-pay method, returns proceed-to-pay straight
            // away.
            if (isBalanceInsufficient && !isRechargeAndPay) {
                processPayment();
            } else {
                proceedToPay();
            }
            GaDimensionMap dimensionMap = new GaDimensionMap().putNonNullValue(107, isBalanceInsufficient ? insufficientLabel : sufficientLabel);
            GaEventTracker.sendEventWithDimensions("Wallet", "Button Clicked"
                    , paymentMethod.getKey(), dimensionMap);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every extra from the returned data is copied, and the incoming resultCode is forwarded
        // unchanged, including a cancel.
        if (requestCode == 1012) {
            Intent intent = new Intent();
            if (data != null) {
                intent.putExtras(data);
            }
            intent.putExtra("result_receiver", "user_wallet_recharge_request");
            setResult(resultCode, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void readIntentData() {
        Intent intent = getIntent();
        payableAmount = intent.getDoubleExtra("payable_amount", 0);
        // A missing amount defaults to 0, which also closes the screen.
        if (payableAmount <= 0) {
            finish();
            return;
        }
        paymentMethod = intent.getParcelableExtra("user_payment_method");
        if (paymentMethod == null) {
            Logger2.INSTANCE.logException(new RuntimeException("IUserPaymentMethod is null"));
            finish();
            return;
        }
        currentBalance = paymentMethod.checkBalance;
        // With payable 250.5 and a balance of 300, the shortfall is -49.5, so the balance counts
        // as sufficient.
        balanceShortfall = payableAmount - currentBalance;
        currencySymbol = intent.getStringExtra("currency_symbol");
        isBalanceInsufficient = balanceShortfall > 0;
        UserPaymentMethod userPaymentMethod = (UserPaymentMethod) paymentMethod;
        isRechargeAndPay = userPaymentMethod.isRechargeAndPay &&
                userPaymentMethod.getKey().equalsIgnoreCase("paytm_seamless_wallet") &&
                AbConfigManager.getInstance().isPaytmWalletSdkFlow();
        // Writes into the same object that proceedToPay returns, so the caller sees
        // recharge-and-pay as true only when the balance is actually short.
        userPaymentMethod.isRechargeAndPay = isBalanceInsufficient && isRechargeAndPay;
    }

    public final void proceedToPay() {
        Intent intent = new Intent();
        // The tag lets the caller tell this result apart from the recharge result sent from
        // onActivityResult.
        intent.putExtra("result_receiver", "user_wallet_proceed_to_pay");
        intent.putExtra("user_payment_method", paymentMethod);
        setResult(RESULT_OK, intent);
        finish();
    }
}
