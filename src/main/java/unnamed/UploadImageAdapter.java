/*
 * Lists images picked for upload together with an "add more" tile, using a ListAdapter whose
 * DiffUtil callback matches items by image URI. Clicks go back through ImageActionListener: the
 * add tile reports onAddEnabledChanged(false), and each image's remove button reports its item.
 * Only the list submitted to the ListAdapter decides what is shown.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lormevan.consumer.R;
import com.lormevan.consumer.userrating.UploadImageItemData;

import java.util.Objects;

public final class UploadImageAdapter extends ListAdapter<UploadImageItemData, UploadImageAdapter.ImageViewHolder> {

    public final ImageActionListener listener;

    public UploadImageAdapter(ImageActionListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    public interface ImageActionListener {
        void onAddEnabledChanged(boolean state);

        void onImageRemoved(UploadImageItemData userRatingPhotoData);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemUploadImageBinding binding = ItemUploadImageBinding.inflate(inflater, parent, false);
        return new ImageViewHolder(binding);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemUploadImageBinding binding;

        public ImageViewHolder(ItemUploadImageBinding item) {
            super(item.getRoot());
            binding = item;
        }

        /**
         * Holders are recycled between tile kinds, so the image branch sets the root click
         * listener to null to drop any listener left by an earlier add tile. Images load from the
         * item's URI string with a logo placeholder while loading.
         */
        public final ItemUploadImageBinding bind(UploadImageItemData itemData) {
            // type 1 is the "add more" placeholder item
            if (itemData.getType() == 1) {
                binding.getRoot().setOnClickListener(view -> listener.onAddEnabledChanged(false));
                Glide.with(itemView.getContext())
                        .load(R.drawable.add_more_image_item)
                        .into(binding.imageView);
            } else {
                binding.getRoot().setOnClickListener(null);
                Glide.with(itemView.getContext())
                        .load(Uri.parse(itemData.getImageUri()))
                        .placeholder(R.drawable.ic_oyo_logo)
                        .into(binding.imageView);
                binding.removeImageButton.setOnClickListener(view -> listener.onImageRemoved(itemData));
            }
            // The item is handed to the data binding after the listeners and image are set, and
            // the binding is returned to the caller.
            binding.setItemData(itemData);
            return binding;
        }
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Items match by URI alone, so two entries with the same URI, or two both with null URIs, such
     * as two add tiles, count as the same item. They are then redrawn only if their types differ.
     */
    public static final DiffUtil.ItemCallback<UploadImageItemData> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<UploadImageItemData>() {
                @Override
                public boolean areItemsTheSame(UploadImageItemData oldItem, UploadImageItemData newItem) {
                    return Objects.equals(oldItem.getImageUri(), newItem.getImageUri());
                }

                @Override
                public boolean areContentsTheSame(UploadImageItemData oldItem, UploadImageItemData newItem) {
                    // The URI is compared by value here, so equal strings held in different
                    // objects count as the same content.
                    return oldItem.getType() == newItem.getType() &&
                            Objects.equals(oldItem.getImageUri(), newItem.getImageUri());
                }
            };
}
