package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.payament.v2.models.NetBankingItemConfig;
import com.lormevan.consumer.payament.v2.models.NetBankingPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.view.NetBankingBanksOptionView;

/**
 * A net banking entry among the payment options (type 2004): its name, its offer or warning and its
 * top banks; a tapped bank pays through the option listener with the entry's mode, and a retry pays
 * with the same bank again.
 */
public final class NetBankingOptionViewHolder extends LifecycleViewHolder implements ViewLifecycle {

    private final NetBankingBanksOptionView optionView;
    private final OptionSelectionListener listener;
    private final NetBankingAnalytics analytics;
    private final BankListAdapter bankAdapter = new BankListAdapter();
    private NetBankingItemConfig data;
    private Bank selectedBank;

    public NetBankingOptionViewHolder(NetBankingBanksOptionView optionView, OptionSelectionListener listener,
                                      AnalyticsHost analyticsHost) {
        super(optionView);
        this.optionView = optionView;
        this.listener = listener;
        this.analytics = new NetBankingAnalytics(analyticsHost);
        PaymentPageOptionBinding binding = optionView.getBinding$Consumer_5_10_2_chinaRelease();
        binding.optionList.setLayoutManager(new LinearLayoutManager(optionView.getContext()));
        binding.optionList.setAdapter(bankAdapter);
        bankAdapter.setOnBankClickListener(this::onBankClicked);
    }

    @Override
    public void bind(PaymentOptionItemConfig itemConfig, boolean showDivider) {
        PaymentPageOptionBinding binding = optionView.getBinding$Consumer_5_10_2_chinaRelease();
        // Only net banking entries are shown here; any other item hides the row.
        if (itemConfig.getTypeInt() != 2004) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        optionView.setCanShowDivider(showDivider);
        data = ((NetBankingPaymentOptionItemConfig) itemConfig).getNetBankingConfigData();
        binding.titleText.setText(data == null ? null : data.getModeName());
        String warning = data == null ? null : data.getModeWarning();
        binding.subtitleText.setText(StringUtils4.isEmpty(warning) ? (data == null ? null : data.getOfferDesc()) : warning);
        bankAdapter.setTopBanks(data == null ? null : data.getBankList());
    }

    private void onBankClicked(Bank bank) {
        selectedBank = bank;
        analytics.trackBankSelectedFromTop(bank.bankName);
        retry();
    }

    @Override
    public void retry() {
        if (listener != null && selectedBank != null && data != null) {
            listener.onBankSelected(data.getMode(), selectedBank, BooleanUtils.isTrue(data.getUseDortarix()), this);
        }
    }
}
