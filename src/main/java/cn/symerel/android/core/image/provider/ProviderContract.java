package cn.symerel.android.core.image.provider;

import android.content.Context;
import android.widget.ImageView;

import cn.symerel.android.core.image.DisplayImageOptions;
import cn.symerel.android.core.image.DownloadCallback;

/**
 * 设计图片库提供器的基本行为
 */
public interface ProviderContract {

    /**
     * 将url对应的图片加载到view中
     */
    void loadImage(Context context, String url, ImageView view);

    /**
     * 按options加载图片到view中
     */
    void displayImage(Context context, String url, ImageView view, DisplayImageOptions options);


    /**
     * 下载Bitmap并通过callback返回
     */
    void downloadBitmap(Context context, String url, DownloadCallback callback);
}
