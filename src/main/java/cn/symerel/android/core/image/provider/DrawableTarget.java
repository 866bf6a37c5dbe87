/*
 * Glide target that puts a loaded drawable into view, which must be set before the load completes.
 */
package cn.symerel.android.core.image.provider;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class DrawableTarget extends SimpleTarget<Drawable> {
    ImageView view;

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition transition) {
        view.setImageDrawable(drawable);
    }
}
