/*
 * Binds the net banking section of a payment page: a title, a call-to-action text, a vertical list
 * of payment options, and a flow that opens a full bank picker. The binding is created lazily by
 * BindingInitializer, which also attaches itemAdapter to the list. The constructor reads the
 * binding at once to style the texts and add spacing between rows. bindItem decides visibility and
 * calls bindContainer. Tapping the title text calls showBankSelection, which hands bank data to
 * the OptionSelectionListener and reports analytics through NetBankingAnalytics.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.payament.model.NetBankingData;
import com.lormevan.consumer.payament.v2.models.NetBankingContainerConfig;
import com.lormevan.consumer.payament.v2.models.NetBankingPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

import java.util.List;

public final class NetBankingViewHolder extends PaymentPageViewHolder {

    public final OptionSelectionListener listener;

    public final PaymentOptionsAdapter itemAdapter;

    public final NetBankingAnalytics presenter;

    public final Lazy<PaymentPageOptionBinding> bindingLazy;

    public NetBankingViewHolder(View itemView, OptionSelectionListener listener, PaymentLiveDataDispatcher payAtHotelPaymentActionListener, AnalyticsHost analyticsHost) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.listener = listener;
        // itemAdapter is assigned before the lazy binding is first read, because
        // BindingInitializer attaches it to the list during that first read.
        itemAdapter = new PaymentOptionsAdapter();
        this.presenter = new NetBankingAnalytics(analyticsHost);
        bindingLazy = LazyKt.lazy(new BindingInitializer(itemView, this));
        PaymentPageOptionBinding binding = getBinding();
        binding.actionText.setTypeface(FontManager.boldTypeface);
        binding.titleText.setTypeface(FontManager.semiBoldTypeface);
        // The divider drawable is transparent, so it only adds vertical space between option rows.
        DividerItemDecoration decoration = new DividerItemDecoration(itemView.getContext(), RecyclerView.VERTICAL);
        Drawable drawable = DrawableUtils.createDividerDrawable(itemView.getContext(), 12, R.color.transparent);
        decoration.setDrawable(drawable);
        binding.optionList.addItemDecoration(decoration);
        itemAdapter.setOptionListener(listener);
        itemAdapter.setActionListener(payAtHotelPaymentActionListener);
    }

    public final void bindContainer(final NetBankingContainerConfig config) {
        PaymentPageOptionBinding binding = getBinding();
        binding.actionText.setText(config.getTitle());
        // titleText shows the call-to-action title, or nothing when there is no call-to-action.
        // actionText above holds the container title.
        binding.titleText.setText(config.getCtaAction() == null ? null : config.getCtaAction().getTitle());
        if (!AppUtils.isNullOrEmptyCollection(config.getItemList())) {
            // mask 2 leaves the last argument at its default value
            ViewExtensionsKt.submitListSafely(itemAdapter, config.getItemList());
        }
        binding.titleText.setOnClickListener(v -> {
            showBankSelection(config);
        });
    }

    @Override
    public void bindItem(PaymentPageItemConfig itemConfig) {
        Intrinsics.checkNotNullParameter(itemConfig, "itemConfig");
        // An item whose id is not 1009, or whose item list is null or empty, hides the whole row
        // so nothing is shown for it.
        if (itemConfig.getId() != 1009) {
            getBinding().getRoot().setVisibility(View.GONE);
            return;
        }
        NetBankingContainerConfig config = (NetBankingContainerConfig) itemConfig;
        if (AppUtils.isNullOrEmptyCollection(config.getItemList())) {
            getBinding().getRoot().setVisibility(View.GONE);
            return;
        }
        getBinding().getRoot().setVisibility(View.VISIBLE);
        bindContainer(config);
    }

    @Override
    public void bindItemWithPayloads(PaymentPageItemConfig itemConfig, Object metaData) {
        Intrinsics.checkNotNullParameter(itemConfig, "itemConfig");
        // Payloads are ignored, so every partial update performs a full rebind.
        bindItem(itemConfig);
    }

    /**
     * The first call builds the binding through bindingLazy, and later calls return the same
     * instance.
     */
    public final PaymentPageOptionBinding getBinding() {
        return bindingLazy.getValue();
    }

    public final void showBankSelection(NetBankingContainerConfig config) {
        if (config.getItemList() == null) {
            return;
        }
        // Only items with typeInt 2004 are handled. Each of them is cast to the net banking item
        // type and processed in list order.
        for (PaymentOptionItemConfig netBankingItemConfig : config.getItemList()) {
            if (netBankingItemConfig.getTypeInt() != 2004) {
                continue;
            }
            NetBankingPaymentOptionItemConfig optionItemConfig = (NetBankingPaymentOptionItemConfig) netBankingItemConfig;
            List<Bank> options = optionItemConfig.getNetBankingConfigData() == null ? null : optionItemConfig.getNetBankingConfigData().getBankList();
            // Each of these three values falls back to null when the item has no net banking
            // config data.
            boolean dortarix = BooleanUtils.isTrue(optionItemConfig.getNetBankingConfigData() == null ? null : optionItemConfig.getNetBankingConfigData().getUseDortarix());
            String mode = optionItemConfig.getNetBankingConfigData() == null ? null : optionItemConfig.getNetBankingConfigData().getMode();
            if (options != null) {

                NetBankingData netBankingData = new NetBankingData();
                netBankingData.setBanks(options);
                netBankingData.setNetBankingTitle(ResourceUtils.getString(R.string.select_bank));
                netBankingData.useDortarix = dortarix;
                OptionSelectionListener bankSelectionView = this.listener;
                if (bankSelectionView != null) {
                    // The picker callback reports the selection with the mode taken from the item
                    // config, not the mode it receives. It then logs the chosen bank's name on the
                    // main thread when that name is non-null.
                    bankSelectionView.onShowAllBanks(netBankingData, (mode1, bank, shouldDeselectAll, viewLifecycle) -> {
                        listener.onBankSelected(mode, bank, shouldDeselectAll, viewLifecycle);
                        BackgroundExecutor.getInstance().runOnMainThread(() -> {
                            if(bank.bankName != null){
                                presenter.trackBankSelectedFromAll(bank.bankName);
                            }
                        });
                    });
                }
            }
            // The view-more event is posted for every matching item, even when its bank list is
            // null or no listener is set.
            BackgroundExecutor.getInstance().runOnMainThread(presenter::trackViewMoreBanks);
        }
    }

    /**
     * Lazy initializer for the binding: it binds the existing item view and gives the option list
     * a vertical LinearLayoutManager and the holder's itemAdapter.
     */
    public static final class BindingInitializer extends Lambda<PaymentPageOptionBinding> implements Function0<PaymentPageOptionBinding> {

        public final View itemView;
        public final NetBankingViewHolder viewHolder;

        public BindingInitializer(View itemView, NetBankingViewHolder viewHolder) {
            super(0);
            this.itemView = itemView;
            this.viewHolder = viewHolder;
        }

        @Override
        public final PaymentPageOptionBinding invoke() {
            PaymentPageOptionBinding binding = PaymentPageOptionBinding.bind(itemView);
            RecyclerView optionList = binding.optionList;
            if (optionList != null) {
                RecyclerView list1 = optionList;
                list1.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), RecyclerView.VERTICAL, false));
                list1.setAdapter(viewHolder.itemAdapter);
            }

            return binding;
        }
    }
}
