/*
 * Recycler adapter for prize cards. Each card loads its image URL at a set size ratio. A tap
 * records the card's position and passes the item's deeplink to the registered listener. The ratio
 * starts at 1.21 and can be replaced with setImageRatio before binding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.shakeandwin.model.FullImageHeightRatioModel;
import com.lormevan.consumer.ui.view.UrlImageView;

public class PrizesAdapter extends BaseRecyclerAdapter<FullImageHeightRatioModel> {

    /**
     * Receives deeplink taps; may stay null, in which case taps only update selectedPosition.
     */
    public PrizeClickListener listener;
    public float imageRatio;
    /**
     * Adapter position of the last tapped card, or -1 until any card is tapped.
     */
    public int selectedPosition = -1;

    public PrizesAdapter(Context context) {
        super(context);
        // Default size ratio given to each card's image at bind time unless setImageRatio replaces
        // it.
        setImageRatio(1.21f);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.shake_win_prizes_item_card_view, parent, false);
        return new PrizeViewHolder(view);
    }

    public void setImageRatio(float imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setListener(PrizeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrizeViewHolder prizeViewHolder = (PrizeViewHolder) holder;
        // Reads the image URL from the base adapter's items list at this position.
        prizeViewHolder.bindImage(items.get(position).getImageUrl());
    }

    public class PrizeViewHolder extends RecyclerView.ViewHolder {

        public UrlImageView image;

        public PrizeViewHolder(final View itemView) {
            super(itemView);
            image = (UrlImageView) itemView.findViewById(R.id.iv_collectiongrid_item_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not at bind time, so the tapped item is
                    // correct after inserts or removals.
                    FullImageHeightRatioModel model = getItem(getAdapterPosition());
                    selectedPosition = getAdapterPosition();
                    // selectedPosition is updated even when no listener is set or getItem returns
                    // null. The listener is called only when both are present.
                    if (PrizesAdapter.this.listener != null && model != null) {
                        listener.onDeeplinkClick(model.getDeeplinkUrl());
                    }
                }
            });
        }

        public void bindImage(String image_url) {
            // A ratio of zero or less skips setSizeRatio and leaves the image view's own sizing.
            if (imageRatio > 0) {
                image.setSizeRatio(imageRatio);
            }

            // The placeholder drawable shows in the image view until the URL loads.
            ImageRequestBuilder.with(context)
                    .url(image_url)
                    .placeholderRes(R.drawable.ic_background_home)
                    .imageView(image)
                    .into();
        }
    }
}
