package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormevan.consumer.api.model.PaymentOfferTnc;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;
import com.lormevan.consumer.payament.v2.models.PaymentOfferContainerConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

import java.util.Collections;

/**
 * The payment page's offers (widget 1002): its title, the offers shown upfront, and its link that
 * opens every offer of the container.
 */
public final class PaymentOffersViewHolder extends PaymentPageViewHolder
        implements PaymentOffersAdapter.PaymentOffersListener, PaymentOffersPresenter.PaymentOffersListener {

    public final PaymentOfferBinding2 binding;
    public final OptionSelectionListener callback;
    public final PaymentOffersAdapter adapter;
    public PaymentOffersPresenter presenter;

    public PaymentOffersViewHolder(View itemView, OptionSelectionListener callback) {
        super(itemView);
        this.callback = callback;
        binding = PaymentOfferBinding2.bind(itemView);
        adapter = new PaymentOffersAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 0, false));
        binding.recyclerView.setAdapter(adapter);
        binding.subtitleText.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.loadOffers();
            }
        });
    }

    @Override
    public void bindItem(PaymentPageItemConfig itemConfig) {
        PaymentOfferContainerConfig config = (PaymentOfferContainerConfig) itemConfig;
        binding.titleText.setText(config.getTitle());
        binding.subtitleText.setText(config.getCtaAction() == null ? null : config.getCtaAction().getTitle());
        adapter.updateOffers(config.getItemList() == null ? Collections.emptyList() : config.getItemList());
        presenter = new PaymentOffersPresenter(config, this);
    }

    @Override
    public void bindItemWithPayloads(PaymentPageItemConfig itemConfig, Object payloads) {
        bindItem(itemConfig);
    }

    @Override
    public void onEmptyStateChanged(boolean empty) {
        ViewExtensionsKt.setVisible(binding.recyclerView, !empty);
    }

    @Override
    public void showOffers(OfferData offerData, PageSelectionListener pageSelectionListener) {
        if (callback != null) {
            callback.onOfferClicked(offerData, pageSelectionListener);
        }
    }

    @Override
    public void showTnc(PaymentOfferTnc paymentOfferTnc) {
        if (callback != null) {
            callback.onOfferTncClicked(paymentOfferTnc);
        }
    }
}
