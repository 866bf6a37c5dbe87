/*
 * Builds the two custom notification layouts from a payload Bundle. createBigView fills a banner
 * image and two text lines, and createCompactView fills a square icon and the same two text lines.
 * The image pixel sizes are read once in the constructor from dimension resources and passed as
 * override sizes to ImageRequestBuilder. The bitmap it returns is set on the image view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.lormevan.consumer.R;

public final class NotificationTemplateFactory implements Screen {

    public final int iconSize;
    public final int imageWidth;
    public final int imageHeight;

    public NotificationTemplateFactory() {
        // Dimensions come back as float pixels and are truncated to int here.
        this.iconSize = (int) ResourceUtils.getDimension(R.dimen.icon_size_notification);
        this.imageHeight = (int) ResourceUtils.getDimension(R.dimen.notification_image_height);
        this.imageWidth = (int) ResourceUtils.getDimension(R.dimen.notification_image_width);
    }

    @Override
    public RemoteViews createBigView(Context context, Bundle payload) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payload, "payload");

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.notification_template2_big);

        // Bundle.getString returns null for a missing key, so a payload without "image_url" still
        // reaches the image request, with a null URL.
        Bitmap bitmap = ImageRequestBuilder
                .with(context)
                .url(payload.getString("image_url"))
                .override(imageWidth, imageHeight)
                .getBitmap();

        remoteViews.setImageViewBitmap(R.id.uiv_banner, bitmap);
        remoteViews.setTextViewText(R.id.tv_h1_text, payload.getString("h1_text"));
        remoteViews.setTextViewText(R.id.tv_h2_text, payload.getString("h2_text"));

        return remoteViews;
    }

    @Override
    public RemoteViews createCompactView(Context context, Bundle payload) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payload, "payload");

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.notification_template2);

        Bitmap bitmap = ImageRequestBuilder.with(context)
                .url(payload.getString("icon_url"))
                .override(iconSize, iconSize)
                .getBitmap();

        remoteViews.setImageViewBitmap(R.id.uiv_icon, bitmap);
        remoteViews.setTextViewText(R.id.tv_h1_text, payload.getString("h1_text"));
        remoteViews.setTextViewText(R.id.tv_h2_text, payload.getString("h2_text"));

        return remoteViews;
    }

    @Override
    public boolean canShow() {
        // Always true, so this template never declines a payload.
        return true;
    }
}
