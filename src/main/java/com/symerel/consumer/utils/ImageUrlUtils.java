package com.symerel.consumer.utils;

import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image URLs of a given size ("thumb", "small", "medium", ...), the size folder put before the
 * file name.
 */
public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    public static String getSizedUrl(String url, String size) {
        return UrlImageView.toSizedUrl(url, size);
    }

    /** Each URL at the given size, in the same order; a null list gives an empty one. */
    public static List<String> getSizedUrls(List<String> urls, String size) {
        List<String> sized = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                sized.add(getSizedUrl(url, size));
            }
        }
        return sized;
    }
}
