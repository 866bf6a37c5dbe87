package com.lormevan.consumer.comment.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lormevan.consumer.comment.R;
import com.lormevan.consumer.ui.view.ZoomableImageView;
import com.symerel.consumer.utils.GlideUtils;

import java.util.List;

public class EvaluatePhotoPreviewAdapter extends PagerAdapter{
    private List<String> imageList;
    private Context mContext;

    public EvaluatePhotoPreviewAdapter(Context mContext, List<String> imageList) {
        this.mContext = mContext;
        this.imageList = imageList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ZoomableImageView imageView = new ZoomableImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtils.loadImage(
                mContext,
                imageView,
                imageList.get(position),
                "",
                null,
                ContextCompat.getDrawable(mContext, R.drawable.hotel_detail_default_image),
                false,
                -1,
                true
        );
        container.addView(imageView);
        return imageView;
    }
}
