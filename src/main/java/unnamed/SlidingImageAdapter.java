package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lormevan.consumer.core.api.model.LoginScreenData;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

/**
 * Pager of the login slides: one image page per screen. While the slider is paused the pages'
 * image loads are held back, and they go on when it resumes.
 */
public class SlidingImageAdapter extends PagerAdapter {

    public final Context context;
    public final List<LoginScreenData> screens;
    public int currentPosition;

    public SlidingImageAdapter(Context context, List<LoginScreenData> screens) {
        this.context = context;
        this.screens = screens;
    }

    @Override
    public int getCount() {
        return screens == null ? 0 : screens.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LoginScreenData screen = screens.get(position);
        UrlImageView imageView = new UrlImageView(container.getContext());
        ImageRequestBuilder request = ImageRequestBuilder.with(container.getContext()).url(screen.getImageUrl()).imageView(imageView);
        if (screen.getPlaceHolderImage() != 0) {
            request.placeholderRes(screen.getPlaceHolderImage());
        }
        request.into();
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public void pause() {
        Glide.with(context).pauseRequests();
    }

    public void resume() {
        Glide.with(context).resumeRequests();
    }
}
