package com.symerel.consumer.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmaps as bytes small enough to travel with a share.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * The bitmap as JPEG at the best quality that stays within maxBytes; at the lowest quality
     * the bytes are returned whatever their size.
     */
    public static byte[] compressToByteArray(Bitmap bitmap, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
