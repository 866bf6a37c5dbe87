package cn.symerel.android.core.image;

import android.content.Context;
import android.widget.ImageView;

import cn.symerel.android.core.image.provider.GlideProvider;
import cn.symerel.android.core.image.provider.ProviderContract;

/**
 * The app's image loader: hands each load to the image library provider (Glide).
 */
public final class ImageLoaderManager {

    private static volatile ImageLoaderManager instance;

    private final ProviderContract provider = new GlideProvider();

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    public void loadImage(Context context, String url, ImageView view) {
        provider.loadImage(context, url, view);
    }

    public void displayImage(Context context, String url, ImageView view, DisplayImageOptions options) {
        provider.displayImage(context, url, view, options);
    }

    public void downloadBitmap(Context context, String url, DownloadCallback callback) {
        provider.downloadBitmap(context, url, callback);
    }
}
