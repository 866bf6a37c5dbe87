/*
 * Shows net banking choices in two grids, both filled from a bundled bank.json asset: a
 * three-column grid of top banks and a one-column list of all banks. The payment method id and the
 * amount come from intent extras and are handed to each adapter. When a launched screen returns OK
 * with data, the id is added to that data and passed back to this screen's caller before it
 * finishes.
 */
package com.lormevan.consumer.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.ui.view.CustomLinearGridView;

import java.util.List;

import unnamed.AssetReader;
import unnamed.BankListAdapter2;

public class PaymentVisaNetbankingListActivity extends BaseActivity {

    public List<Bank> bankList = null;
    public List<Bank> topBankList;
    public long paymentMethodId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK or carry no data are ignored, so this screen stays open and
        // another bank can be picked.
        if (data != null && resultCode == RESULT_OK) {
            data.putExtra(
                    "user_payment_method_id",
                    paymentMethodId);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentMethodId = getIntent().getLongExtra(
                "user_payment_method_id", 0);
        // The amount arrives as a double and is truncated by the cast, e.g. 499.75 becomes 499.
        long amountToBePaid = (long) getIntent().getDoubleExtra(
                "amount_to_be_paid", 0);
        setContentView(R.layout.activity_netbanking_list);
        CustomLinearGridView topBanksGridView = (CustomLinearGridView) findViewById(R.id.top_banks_linear_grid_view);
        topBanksGridView.setColumnCount(3);
        // Must run before either adapter is built, since it fills both lists from the asset.
        loadBanks();
        topBanksGridView.setAdapter(new BankListAdapter2(this, paymentMethodId, topBankList, amountToBePaid));

        setToolbarTitleText(getString(R.string.pay_via_netbanking_small));
        CustomLinearGridView bankGridView = (CustomLinearGridView) findViewById(R.id.banks_linear_grid_view);
        bankGridView.setColumnCount(1);
        bankGridView.setAdapter(new BankListAdapter2(this, paymentMethodId, bankList, amountToBePaid));
    }

    public void loadBanks() {
        String bankListString = AssetReader.readAsset(this, "bank.json");
        Bank.Banks banks = Bank.Banks.newInstance(bankListString);
        bankList = banks.bankList;
        topBankList = banks.topBankList;
    }

    @Override
    public String getSource() {
        return null;
    }

}
