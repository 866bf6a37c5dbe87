/*
 * Glide target that passes a successfully loaded bitmap to callback; a failed load passes nothing,
 * since only onResourceReady is overridden.
 */
package cn.symerel.android.core.image.provider;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.symerel.android.core.image.DownloadCallback;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class DownloadTarget extends SimpleTarget<Bitmap> {
    DownloadCallback callback;

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        callback.onComplete(bitmap);
    }
}
