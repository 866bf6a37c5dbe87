package cn.symerel.android.core.image;

import android.graphics.Bitmap;

/**
 * Receives a downloaded image.
 */
public interface DownloadCallback {
    void onComplete(Bitmap bitmap);
}
