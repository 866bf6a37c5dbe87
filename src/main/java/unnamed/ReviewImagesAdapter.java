package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lormevan.consumer.hotel_v2.model.ReviewImagesConfig;
import com.lormevan.consumer.ui.view.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Square review image cells for the grid of all review images; a view-all cell shows its text over
 * the image. A tap reports the cell's position, review id and image id. The gallery's grid pages it
 * by item index (SuperRecyclerView asks for the next images until the total is shown; it checks for
 * the end through the page adapter's members, and the grid has no header row).
 */
public final class ReviewImagesAdapter extends RecyclerView.Adapter<ReviewImagesAdapter.ImageHolder>
        implements IItemsSuperRecyclerAdapter, SuperRecyclerAdapter {

    public interface ClickListener {
        void onImageClick(int position, Integer reviewId, Integer reviewImageId);
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView viewAllText;

        public ImageHolder(FrameLayout cell, ImageView imageView, TextView viewAllText) {
            super(cell);
            this.imageView = imageView;
            this.viewAllText = viewAllText;
        }
    }

    public final Context context;
    public final ClickListener clickListener;
    public final List<ReviewImagesConfig> items = new ArrayList<>();
    public String pageName;
    public Integer hotelId;
    public int configId;
    public int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int totalItems;
    public int totalPages;

    public ReviewImagesAdapter(Context context, ClickListener clickListener, String pageName) {
        this.context = context;
        this.clickListener = clickListener;
        this.pageName = pageName;
    }

    public ReviewImagesAdapter(Context context, ClickListener clickListener, String pageName, int mask, DefaultConstructorMarker marker) {
        this(context, clickListener, (mask & 4) != 0 ? null : pageName);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setHotelId(Integer hotelId) {
        this.hotelId = hotelId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        notifyDataSetChanged();
    }

    /** Replaces the shown images when clear is true, else adds them after the current ones. */
    public void submitItems(List<ReviewImagesConfig> images, boolean clear) {
        if (clear) {
            items.clear();
        }
        items.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        TextView viewAllText = new TextView(parent.getContext());
        viewAllText.setGravity(Gravity.CENTER);
        cell.addView(viewAllText, new FrameLayout.LayoutParams(-1, -1));
        return new ImageHolder(cell, imageView, viewAllText);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        ReviewImagesConfig item = items.get(position);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemWidth));
        Glide.with(holder.imageView).load(item.getImageUrl()).into(holder.imageView);
        boolean viewAll = Boolean.TRUE.equals(item.isViewAllImage());
        ViewUtils.setVisible(holder.viewAllText, viewAll);
        holder.viewAllText.setText(viewAll ? item.getViewAllText() : null);
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                ReviewImagesConfig clicked = items.get(adapterPosition);
                clickListener.onImageClick(adapterPosition, clicked.getReviewId(), clicked.getImageId());
            }
        });
    }

    @Override
    public int getTotalItems() {
        return totalItems;
    }

    @Override
    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /** The grid shows no load-more row. */
    @Override
    public void enableLoadMore() {
    }

    @Override
    public void disableLoadMore() {
    }

    @Override
    public void setRecyclerView(SuperRecyclerView recyclerView) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
