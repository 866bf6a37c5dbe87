/*
 * Glide request listener for a detail row's logo image. It hides the row's logo view when loading
 * fails.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class LogoLoadListener implements RequestListener<Object> {
    public final DetailItemBinding binding;

    public LogoLoadListener(DetailItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirst) {
        View logo = binding.logo;
        Intrinsics.checkNotNullExpressionValue(logo, "logo");
        // Returning true marks the failure as handled, so Glide does not pass it on to the target,
        // for example to show an error drawable.
        logo.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onResourceReady(Object model, Object resource, Target<Object> target, DataSource dataSource, boolean isFirst) {
        // Returning false lets Glide deliver the loaded resource to the target as usual.
        return false;
    }
}
