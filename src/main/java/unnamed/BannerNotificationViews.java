/*
 * Builds the notification layout for a banner-style push payload. The constructor reads the banner
 * size and corner radius once from dimension resources. buildViews then fills a RemoteViews with a
 * banner image shaped by those values and with three text lines taken from the Bundle; createViews
 * just delegates to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.lormevan.consumer.R;

public final class BannerNotificationViews implements Screen {
    public final int bannerHeight;
    public final int bannerWidth;
    public final int cornerRadius;

    @Override
    public boolean isSticky() {
        return false;
    }

    public BannerNotificationViews() {
        // Dimensions come back as floats and the int cast truncates them to whole pixels, e.g.
        // 120.7 becomes 120.
        int width = (int) ResourceUtils.getDimension(R.dimen.notification_template3_banner_width);
        this.bannerWidth = width;
        int height = (int) ResourceUtils.getDimension(R.dimen.notification_template3_banner_height);
        this.bannerHeight = height;
        int radius = (int) ResourceUtils.getDimension(R.dimen.corner_radius_notification);
        this.cornerRadius = radius;

    }

    @Override
    public RemoteViews createViews(Context context, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "payload");
        return buildViews(context, bundle);
    }

    @Override
    public RemoteViews buildViews(Context context, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "payload");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_template3);
        String imageUrl = bundle.getString("image_url");
        // The image is rounded only on its right corners with cornerRadius and resized to
        // bannerWidth by bannerHeight before its bitmap is set on the view.
        remoteViews.setImageViewBitmap(R.id.uiv_banner, ImageRequestBuilder.with(context).url(imageUrl).transform(new CornerRadiusTransformation(context, this.cornerRadius, 0, CornerRadiusTransformation.CornerType.RIGHT)).override(bannerWidth, bannerHeight).getBitmap());
        remoteViews.setTextViewText(R.id.tv_h1_text, bundle.getString("h1_text"));
        remoteViews.setTextViewText(R.id.tv_h2_text, bundle.getString("h2_text"));
        remoteViews.setTextViewText(R.id.tv_h3_text, buildH3Text(context, bundle));
        return remoteViews;
    }

    public final String buildH3Text(Context context, Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        String subtext = bundle.getString("h3_text");
        // An absent or empty h3_text falls back to gcm_subtext.
        if (subtext == null || subtext.length() == 0) {
            subtext = bundle.getString("gcm_subtext");
        }
        // Flag 1 is DateUtils.FORMAT_SHOW_TIME, so only the current time of day is shown, not the
        // date.
        String formatDateTime = DateUtils.formatDateTime(context, System.currentTimeMillis(), 1);
        sb.append(ResourceUtils.getString(com.igexin.mzp.R.string.app_name));
        sb.append(" • ");
        // With a subtext the line reads app name • subtext • time; without one, the middle part
        // and its separator are left out.
        if (!(subtext == null || subtext.length() == 0)) {
            sb.append(subtext).append(" • ");
        }
        sb.append(formatDateTime);
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "builder.toString()");
        return text;
    }


}
