/*
 * Shows review photos as circular thumbnails in a RecyclerView and tracks one selected photo by
 * index. Selection lives in two places that setSelectedPosition keeps in step: the selectedIndex
 * field, and each item's selected status, which onBindViewHolder copies onto the row container.
 * Tapping a row does not change the selection by itself; it reports the old and tapped indices to
 * the listener, and the highlight moves only when setSelectedPosition is called. Null items are
 * tolerated: they get no URL, so the placeholder shows, and they are drawn unselected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewImageAdapter extends RecyclerView.Adapter<ReviewImageAdapter.ImageViewHolder> {
    public List<? extends ReviewImageItem> items;
    public final OnImageSelectedListener listener;
    /**
     * -1 means nothing is selected; otherwise it is an index into items.
     */
    public int selectedIndex;

    public interface OnImageSelectedListener {
        void onImageSelected(int previousIndex, int newIndex);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final HotelReviewImagesBinding binding;

        public ImageViewHolder(HotelReviewImagesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final HotelReviewImagesBinding getBinding() {
            return this.binding;
        }
    }

    public ReviewImageAdapter(List<? extends ReviewImageItem> list, OnImageSelectedListener listener, int selectedIndex) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
        // An index of -1 or past the end is stored as given but marks no item.
        if (selectedIndex != -1 && selectedIndex < list.size()) {
            ReviewImageItem selectedItem = (ReviewImageItem) this.items.get(this.selectedIndex);
            if (selectedItem != null) {
                selectedItem.setSelectedStatus(true);
            }
        }
    }

    // Bits in mask mark the arguments that take their default value
    public ReviewImageAdapter(List list, OnImageSelectedListener listener, int selectedIndex, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so the listener becomes null and the index -1,
        // whatever was passed in.
        this(list, (mask & 2) != 0 ? null : listener, (mask & 4) != 0 ? -1 : selectedIndex);
    }

    public static final void onItemClick(ReviewImageAdapter adapter, ImageViewHolder viewHolder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        OnImageSelectedListener listener = adapter.listener;
        // A tap during a re-layout has no adapter position and selects nothing.
        if (listener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The adapter position is read at tap time, so a recycled holder reports the row it
            // currently shows.
            listener.onImageSelected(adapter.selectedIndex, viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageRequestBuilder.with(holder.getBinding().getRoot().getContext())
                .url(this.items.get(position) == null ? null : ((ReviewImageItem) this.items.get(position)).getUrl())
                .circular(true)
                .placeholderRes(R.drawable.image_error)
                .imageView(holder.getBinding().imageView)
                .into();
        ViewGroup viewGroup = holder.getBinding().container;
        ReviewImageItem item = (ReviewImageItem) this.items.get(position);
        // The row's highlight comes from the item's flag, not from selectedIndex, so the two must
        // agree.
        viewGroup.setSelected(item != null ? item.getSelectedStatus() : false);
        // Applies pending binding changes now rather than on the next frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without a parent, so the inflater applies no layout parameters from the row's
        // root.
        HotelReviewImagesBinding binding = HotelReviewImagesBinding.inflate(LayoutInflater.from(parent.getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context))");
        ImageViewHolder viewHolder = new ImageViewHolder(binding);
        // The click listener is set once per holder rather than on each bind, because it reads the
        // position when tapped.
        viewHolder.getBinding().container.setOnClickListener(view -> ReviewImageAdapter.onItemClick(this, viewHolder, view));
        return viewHolder;
    }

    public final void setSelectedPosition(int position) {
        // Negative positions and positions past the end are ignored.
        if (position < 0 || position >= this.items.size()) {
            return;
        }

        // -1 means nothing was selected yet
        if (this.selectedIndex >= 0 && this.selectedIndex < this.items.size()) {
            ReviewImageItem previousItem = (ReviewImageItem) this.items.get(this.selectedIndex);
            if (previousItem != null) {
                previousItem.setSelectedStatus(false);
            }
            notifyItemChanged(this.selectedIndex);
        }

        ReviewImageItem newItem = (ReviewImageItem) this.items.get(position);
        if (newItem != null) {
            newItem.setSelectedStatus(true);
        }
        // Example: moving from 2 to 5 clears item 2, marks item 5 and redraws both rows; choosing
        // the already selected index clears and re-marks the same item.
        notifyItemChanged(position);

        this.selectedIndex = position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
