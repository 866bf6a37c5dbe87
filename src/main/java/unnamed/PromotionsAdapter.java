package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.PromotionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of the hotel page's promotion banners. Each banner takes most of the screen
 * width, its image as tall as the width over the data's ratio; a tap goes to the click listener.
 */
public final class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.PromotionViewHolder> {

    public interface PromotionClickListener {
        void onPromotionClick(PromotionItem promotionItem);
    }

    private final PromotionClickListener clickListener;
    private final Context context;
    private final List<PromotionItem> items = new ArrayList<>();
    private double ratio = 5.125;

    public PromotionsAdapter(PromotionClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    /** Width over height of a banner image; a ratio of zero or less keeps the previous one. */
    public void setRatio(double ratio) {
        if (ratio > 0) {
            this.ratio = ratio;
        }
    }

    public void updateItems(List<PromotionItem> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    @NonNull
    @Override
    public PromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.promotion_item, parent, false);
        return new PromotionViewHolder(new PromotionItemBinding(DataBindingUtil.getDefaultComponent(), view));
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionViewHolder holder, int position) {
        final PromotionItem item = items.get(position);
        int width = (int) (AppUtils2.getScreenWidth(context) * 0.85f);
        holder.binding.getRoot().getLayoutParams().width = width;
        holder.binding.imageView.getLayoutParams().height = (int) (width / ratio);
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
        holder.binding.getRoot().setOnClickListener(v -> clickListener.onPromotionClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PromotionViewHolder extends RecyclerView.ViewHolder {
        public final PromotionItemBinding binding;

        public PromotionViewHolder(PromotionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
