/*
 * RecyclerView adapter that shows reward models as ShakeWinRewardGridItemView cells and passes
 * their clicks to an optional outside listener. Each cell reports its clicks to the adapter
 * itself, which forwards them only while a listener is set, so the listener can be set or changed
 * after cells exist. updateRewards diffs the new list against the current one through the cache
 * helper and then picks either per-item notifications or a full reload.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.shakeandwin.model.ShakeWinRewardModel;
import com.lormevan.consumer.shakeandwin.view.custom.ShakeWinRewardGridItemView;

import java.util.ArrayList;
import java.util.List;

public class ShakeWinRewardAdapter extends RecyclerView.Adapter<ShakeWinRewardAdapter.RewardViewHolder> implements ShakeWinRewardGridItemView.RewardClickListener {

    /**
     * updateRewards uses this helper for both computeDiff and applyDiff.
     */
    public CacheHelper diffHelper = new CacheHelper();
    public ShakeWinRewardGridItemView.RewardClickListener listener;
    public List<ShakeWinRewardModel> rewards = new ArrayList<>();

    public static class RewardViewHolder extends RecyclerView.ViewHolder {

        public ShakeWinRewardGridItemView gridItemView;

        public RewardViewHolder(View view, ShakeWinRewardGridItemView.RewardClickListener rewardClickListener) {
            super(view);
            ShakeWinRewardGridItemView shakeWinRewardGridItemView = (ShakeWinRewardGridItemView) view;
            this.gridItemView = shakeWinRewardGridItemView;
            shakeWinRewardGridItemView.setListener(rewardClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return this.rewards.size();
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Cells are built in code. Each one gets the adapter itself as its click listener, not the
        // outside listener.
        return new RewardViewHolder(new ShakeWinRewardGridItemView(viewGroup.getContext()), this);
    }

    @Override
    public void onBindViewHolder(RewardViewHolder rewardViewHolder, int i) {
        rewardViewHolder.gridItemView.setViewData(this.rewards.get(i));
    }

    public void updateRewards(List<ShakeWinRewardModel> list) {
        ConfigDiffResult diff = this.diffHelper.computeDiff(this.rewards, list);
        List<DiffEntry> diffs = diff.getEntries();
        // When there are fewer than 4 diff entries, they are applied in place with one notify per
        // entry: type 1 is an insert, 2 a remove and 3 a change. With 4 or more entries, the held
        // list is refilled and fully redrawn. For example, 2 changes give two notifyItemChanged
        // calls, while 4 entries of any kind give one notifyDataSetChanged.
        if(diffs.size()<4){
            this.diffHelper.applyDiff(this.rewards, diff);
            for(DiffEntry diffObj:diffs){
                int type = diffObj.getType();
                if(type == 1) {
                    notifyItemInserted(diffObj.getPosition());
                }else if(type == 2){
                    notifyItemRemoved(diffObj.getPosition());
                }else if(type == 3){
                    notifyItemChanged(diffObj.getPosition());
                }
            }
        }else{
            // Puts the new items into the held list in place of keeping the caller's list object.
            this.rewards.clear();
            this.rewards.addAll(list);
            notifyDataSetChanged();
        }

    }

    public void setListener(ShakeWinRewardGridItemView.RewardClickListener rewardClickListener) {
        this.listener = rewardClickListener;
    }

    @Override
    public void onRewardClicked(ShakeWinRewardModel rewardData) {
        ShakeWinRewardGridItemView.RewardClickListener rewardClickListener = this.listener;
        // Clicks that arrive before setListener is called are dropped.
        if (rewardClickListener == null) {
            return;
        }
        rewardClickListener.onRewardClicked(rewardData);
    }
}
