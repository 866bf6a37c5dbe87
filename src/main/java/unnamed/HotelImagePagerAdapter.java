package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.ZoomableImageView;

import java.util.List;

/**
 * Pages hotel image URLs; gallery mode shows medium cropped images, otherwise large zoomable ones.
 */
public class HotelImagePagerAdapter extends BaseImagePagerAdapter<String> {
    public final boolean isGalleryMode;

    public HotelImagePagerAdapter(Context context, List<String> list, boolean z) {
        super(context, list);
        this.isGalleryMode = z;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        if (this.isGalleryMode) {
            UrlImageView urlImageView = new UrlImageView(this.context);
            ImageRequestBuilder.with(this.context).url(UrlImageView.toSizedUrl(getImageUrl(i), "medium")).placeholderRes(R.drawable.img_hotel_placeholder).preload(true).cropToFit(true).imageView(urlImageView).into();
            viewGroup.addView(urlImageView);
            return urlImageView;
        }
        View inflate = this.inflater.inflate(R.layout.image_view_gallery_horizontal, viewGroup, false);
        ZoomableImageView zoomableImageView = (ZoomableImageView) inflate.findViewById(R.id.network_image_view);
        // Each new page starts unzoomed.
        zoomableImageView.setZoom(1.0f);
        ImageRequestBuilder.with(this.context).url(UrlImageView.toSizedUrl(getImageUrl(i), "large")).placeholderRes(R.drawable.img_hotel_placeholder).circular(false).imageView(zoomableImageView).cropToFit(false).into();
        viewGroup.addView(inflate);
        return inflate;
    }

    /**
     * Returns null for an index past the end instead of throwing; a negative index is not guarded.
     */
    public String getImageUrl(int i) {
        if (this.items.size() > i) {
            return this.items.get(i);
        }
        return null;
    }
}
