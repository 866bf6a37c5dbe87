/*
 * Picasso-backed ProviderContract whose methods have empty bodies: calling any of them loads
 * nothing, leaves the view unchanged and never invokes the download callback.
 */
package cn.symerel.android.core.image.provider;

import android.content.Context;
import android.widget.ImageView;

import cn.symerel.android.core.image.DisplayImageOptions;
import cn.symerel.android.core.image.DownloadCallback;

/**
 * Picasso提供器，暂为空实现
 */
public class PicassoProvider implements ProviderContract {

    @Override
    public void downloadBitmap(Context context, String url, DownloadCallback callback) {

    }

    @Override
    public void loadImage(Context context, String url, ImageView view) {

    }

    @Override
    public void displayImage(Context context, String url, ImageView view, DisplayImageOptions options) {

    }

}
