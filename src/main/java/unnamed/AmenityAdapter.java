/*
 * Feeds a RecyclerView with one sub-amenity: an optional first text row showing its description,
 * then one image row for each image URL. Whether the description row exists is fixed at
 * construction. getItemCount, getItemViewType and onBindViewHolder all shift positions by that
 * flag, so view type 1 can only appear at position 0. Each image is loaded through
 * ImageRequestBuilder, using the "medium" sized form of its URL.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.SubAmenity;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class AmenityAdapter extends RecyclerView.Adapter {
    /**
     * Computed once in the constructor. Reassigning subAmenity later does not update it, so counts
     * and positions stay shifted by the old value.
     */
    public boolean hasDescription;
    public SubAmenity subAmenity;
    public Context context;

    public AmenityAdapter(Context context, SubAmenity subAmenity) {
        this.subAmenity = subAmenity;
        hasDescription = this.subAmenity != null && !TextUtils.isEmpty(this.subAmenity.description);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (subAmenity != null) {
            // Example: three images plus a description give 3 + 1 = 4 rows. A null image list with
            // a description gives a single text row. A null sub-amenity gives 0.
            count = (subAmenity.images == null ? 0 : subAmenity.images.size()) + (hasDescription ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the text row and type 0 an image row. onCreateViewHolder switches on these
        // same two values.
        return hasDescription && position == 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.textView.setText(subAmenity.description);
        } else {
            // Removes the description row's offset so positions map to image indices. For example,
            // with a description, adapter position 1 loads images.get(0).
            position -= hasDescription ? 1 : 0;
            // Image rows are bound only when the image list is non-empty. Otherwise the holder is
            // left as created.
            if (subAmenity != null && !AppUtils.isNullOrEmptyCollection(subAmenity.images)) {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                ImageRequestBuilder.with(context)
                        .url(UrlImageView.toSizedUrl(subAmenity.images.get(position), "medium"))
                        .imageView(imageViewHolder.imageView)
                        .into();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            OyoTextView oyoTextView = new OyoTextView(parent.getContext());
            // Adds no extra spacing and multiplies the normal line spacing by 1.42.
            oyoTextView.setLineSpacing(0, 1.42f);
            return new TextViewHolder(oyoTextView);
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.plugin_fade_in_network_image_hotel_page, parent, false);
        return new ImageViewHolder(v);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public UrlImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.network_image_view);
            // Set once per holder, so every recycled image row keeps the same 0.67 ratio.
            imageView.setSizeRatio(0.67f);
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            int padding = ResourceUtils.getDimensionPixelSize(R.dimen.margin_dp_24);
            textView = (TextView) itemView;
            textView.setTextColor(ContextCompat.getColor(context, R.color.white_with_opacity_66));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            // Uses the 24dp margin on the left, right and bottom, but only half of it on top.
            textView.setPadding(padding, padding / 2, padding, padding);
        }
    }
}
