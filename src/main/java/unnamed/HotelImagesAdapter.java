package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The hotel's photos one under another, full width; each load is reported to the given listener.
 */
public class HotelImagesAdapter extends RecyclerView.Adapter<HotelImagesAdapter.ImageHolder> {

    private final Context context;
    private final RequestListener<Drawable> listener;
    private final List<String> images = new ArrayList<>();

    public HotelImagesAdapter(Context context, List<String> images, RequestListener<Drawable> listener) {
        this.context = context;
        this.listener = listener;
        setImages(images);
    }

    public void setImages(List<String> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UrlImageView imageView = new UrlImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        holder.imageView.loadUrlWithListener(context, images.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        final UrlImageView imageView;

        ImageHolder(UrlImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
