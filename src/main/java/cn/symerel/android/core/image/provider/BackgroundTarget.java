/*
 * Glide target that wraps the loaded bitmap in a BitmapDrawable and installs it as container's
 * background.
 */
package cn.symerel.android.core.image.provider;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BackgroundTarget extends SimpleTarget<Bitmap> {
    /**
     * The caller sets this before starting the load; it is read only when the bitmap arrives.
     */
    ViewGroup container;

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        container.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }
}
