package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the booking confirmation's manage booking widget (view_bcp_manage_item): each row's icon, title and
 * CTA icon; a tap hands the row's CTA and position to the listener.
 */
public final class ManageBookingListAdapter extends RecyclerView.Adapter<ManageBookingListAdapter.ManageViewHolder> {

    public interface Listener {
        void onCtaClick(CTA cta, int adapterPosition);
    }

    public final Context context;
    public final List<TitleIconCtaInfo> items = new ArrayList<>();
    public Listener listener;

    public ManageBookingListAdapter(Context context) {
        this.context = context;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setItems(List<TitleIconCtaInfo> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ManageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BcpManageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bcp_manage_item,
                parent, false);
        return new ManageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ManageViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ManageViewHolder extends RecyclerView.ViewHolder {
        public final BcpManageItemBinding binding;

        public ManageViewHolder(BcpManageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final TitleIconCtaInfo item) {
            binding.iconLeft.setIcon(item.getIconCode());
            binding.titleText.setText(item.getTitle());
            binding.titleText.setTextColor(AppUtils2.parseColorOrDefault(item.getTitleColor(),
                    BookingDeeplinks.getBlackOpacity87Color()));
            CTA cta = item.getCta();
            Integer ctaIcon = cta != null ? cta.getIconCode() : null;
            binding.iconRight.setVisibility(ctaIcon != null ? View.VISIBLE : View.GONE);
            if (ctaIcon != null) {
                binding.iconRight.setIcon(ctaIcon);
            }
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCtaClick(item.getCta(), getAdapterPosition());
                }
            });
        }
    }
}
