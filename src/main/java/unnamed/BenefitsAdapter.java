package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the booking confirmation's membership benefits: each benefit's icon, title and subtitle.
 */
public final class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder> {
    public final Context context;
    public final List<TitleIconCtaInfo> items = new ArrayList<>();

    public BenefitsAdapter(Context context) {
        this.context = context;
    }

    public final void setItems(List<TitleIconCtaInfo> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BenefitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bcp_wizard_benefit, parent, false));
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class BenefitViewHolder extends RecyclerView.ViewHolder {
        public final SmartIconView icon;
        public final OyoTextView title;
        public final OyoTextView subtitle;

        public BenefitViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.benefit_icon);
            title = itemView.findViewById(R.id.benefit_title);
            subtitle = itemView.findViewById(R.id.benefit_subtitle);
        }

        public void bind(TitleIconCtaInfo info) {
            if (info.getImageUrl() != null) {
                icon.setIcon(info.getImageUrl());
            } else {
                icon.setIcon(info.getIconCode());
            }
            title.setText(info.getTitle());
            subtitle.setText(info.getSubTitle());
            subtitle.setVisibility(StringUtils2.isEmpty(info.getSubTitle()) ? View.GONE : View.VISIBLE);
        }
    }
}
