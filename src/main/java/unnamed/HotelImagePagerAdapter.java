/*
 * Pager adapter over image URLs that builds each page on demand in one of two forms. Gallery mode
 * shows a cropped, preloaded medium-size image in a bare UrlImageView. Otherwise it inflates a
 * layout holding a zoomable, uncropped large image. Each page's root view is both added to the
 * container and returned as the page key, and destroyItem relies on that.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.ZoomableImageView;

import java.util.List;

public class HotelImagePagerAdapter extends BaseImagePagerAdapter<String> {
    public final boolean isGalleryMode;

    public HotelImagePagerAdapter(Context context, List<String> imageUrls, boolean isGalleryMode) {
        super(context, imageUrls);
        this.isGalleryMode = isGalleryMode;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This works only because instantiateItem returns the very view it added.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (this.isGalleryMode) {
            UrlImageView urlImageView = new UrlImageView(this.context);
            ImageRequestBuilder.with(this.context).url(UrlImageView.toSizedUrl(getImageUrl(position), "medium")).placeholderRes(R.drawable.img_hotel_placeholder).preload(true).cropToFit(true).imageView(urlImageView).into();
            container.addView(urlImageView);
            return urlImageView;
        }
        View inflate = this.inflater.inflate(R.layout.image_view_gallery_horizontal, container, false);
        ZoomableImageView zoomableImageView = (ZoomableImageView) inflate.findViewById(R.id.network_image_view);
        // Zoom is reset to 1 so each new page starts unzoomed.
        zoomableImageView.setZoom(1.0f);
        ImageRequestBuilder.with(this.context).url(UrlImageView.toSizedUrl(getImageUrl(position), "large")).placeholderRes(R.drawable.img_hotel_placeholder).circular(false).imageView(zoomableImageView).cropToFit(false).into();
        container.addView(inflate);
        return inflate;
    }

    public String getImageUrl(int position) {
        // A position past the end gives null instead of an exception; a negative position still
        // throws from get.
        if (this.items.size() > position) {
            return this.items.get(position);
        }
        return null;
    }
}
