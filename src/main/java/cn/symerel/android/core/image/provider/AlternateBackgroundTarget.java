/*
 * Glide target that sets a loaded bitmap as the background drawable of container.
 */
package cn.symerel.android.core.image.provider;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class AlternateBackgroundTarget extends SimpleTarget<Bitmap> {
    /**
     * Must be assigned before the load finishes, because onResourceReady uses it without a null
     * check.
     */
    ViewGroup container;

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        container.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }
}
