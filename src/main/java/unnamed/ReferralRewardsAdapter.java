package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.home.v2.view.ReferralRewardItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home referral rewards widget's cards; a tapped card's index goes to the index listener.
 */
public final class ReferralRewardsAdapter extends RecyclerView.Adapter<ReferralRewardsAdapter.RewardHolder> {
    public final List<ReferralRewardVm> items = new ArrayList<>();
    public IndexListener indexListener;

    public void setIndexListener(IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    public void setItems(List<ReferralRewardVm> rewards) {
        items.clear();
        if (rewards != null) {
            items.addAll(rewards);
        }
        notifyDataSetChanged();
    }

    @Override
    public RewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RewardHolder(new ReferralRewardItemView(parent.getContext(), null, 0));
    }

    @Override
    public void onBindViewHolder(RewardHolder holder, int position) {
        holder.view.bindItem(items.get(position));
        holder.view.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (indexListener != null && index != RecyclerView.NO_POSITION) {
                indexListener.onIndexChanged(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RewardHolder extends RecyclerView.ViewHolder {
        public final ReferralRewardItemView view;

        public RewardHolder(ReferralRewardItemView view) {
            super(view);
            this.view = view;
        }
    }
}
