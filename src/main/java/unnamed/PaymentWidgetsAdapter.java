package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.v2.view.PayLaterOptionContainerView;

import java.util.Objects;

/**
 * Adapter for the payment page's widgets: net banking (1009) and payment option (1008) containers,
 * offers (1002), the membership card (1003), the footer (1007), pay later (1010), and the booking
 * info row, which also takes every other item and hides its footer for them.
 */
public final class PaymentWidgetsAdapter extends ListAdapter<PaymentPageItemConfig, PaymentPageViewHolder> {

    private PaymentLiveDataDispatcher actionListener;
    private OptionSelectionListener paymentOptionListener;
    private AnalyticsHost loggingProvider;

    public PaymentWidgetsAdapter() {
        super(new DiffUtil.ItemCallback<PaymentPageItemConfig>() {
            @Override
            public boolean areItemsTheSame(PaymentPageItemConfig oldItem, PaymentPageItemConfig newItem) {
                return Objects.equals(oldItem.getKey(), newItem.getKey());
            }

            @Override
            public boolean areContentsTheSame(PaymentPageItemConfig oldItem, PaymentPageItemConfig newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getId();
    }

    @Override
    public PaymentPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1009:
                return new NetBankingViewHolder(inflater.inflate(R.layout.payment_page_option_layout, parent, false),
                        paymentOptionListener, actionListener, loggingProvider);
            case 1008:
                return new PaymentOptionsViewHolder(inflater.inflate(R.layout.payment_page_option_layout, parent, false),
                        paymentOptionListener, actionListener, loggingProvider);
            case 1002:
                return new PaymentOffersViewHolder(inflater.inflate(R.layout.payment_page_offer_view, parent, false),
                        paymentOptionListener);
            case 1003:
                return new PaymentWizardViewHolder(inflater.inflate(R.layout.payment_wizard_info_container, parent, false),
                        paymentOptionListener);
            case 1007:
                return new PaymentFooterViewHolder(inflater.inflate(R.layout.payment_page_footer_view, parent, false));
            case 1010:
                return new PayLaterWidgetViewHolder(new PayLaterOptionContainerView(parent.getContext(), null, 0),
                        actionListener, loggingProvider);
            default:
                return new PaymentBookingViewHolder(inflater.inflate(R.layout.payment_booking_info_view, parent, false),
                        paymentOptionListener, loggingProvider);
        }
    }

    @Override
    public void onBindViewHolder(PaymentPageViewHolder holder, int position) {
        holder.bindItem(getItem(position));
    }

    public void setActionListener(PaymentLiveDataDispatcher actionListener) {
        this.actionListener = actionListener;
    }

    /** The analytics of the page the widgets are on, handed to each row it makes. */
    public void setLoggingProvider(AnalyticsHost loggingProvider) {
        this.loggingProvider = loggingProvider;
    }

    public void setPaymentOptionListener(OptionSelectionListener paymentOptionListener) {
        this.paymentOptionListener = paymentOptionListener;
    }
}
