/*
 * Loads in-app images either from the network or from the app's drawable resources, and caches
 * downloaded images and GIFs on disk under a directory the caller chooses. A remote URL is hashed
 * with MD5 to form its file name, so the same URL always maps to the same cached file and a repeat
 * request is read from disk instead of downloaded again. All disk work goes through the shared
 * file manager, which also removes whole per-campaign directories. Failures are logged and become
 * null results.
 */
package com.moengage.inapp.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.moe.pushlibrary.utils.MoEHelperUtils;
import com.moengage.core.Logger;
import com.moengage.core.internal.storage.MoEFileManager;
import com.moengage.core.MoEUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

public class InAppImageManager {

    public static final String TAG = "InAppImageManager";

    public MoEFileManager fileManager;

    public InAppImageManager(Context context) {
        fileManager = new MoEFileManager(context);
    }

    private boolean isRemoteResource(String identifier) {
        return identifier.startsWith("https://") || identifier.startsWith("http://");
    }

    /**
     * Any failure returns null, such as an unknown drawable name or a failed download. A null
     * imageUrl throws inside isRemoteResource, and that exception is also caught and logged here.
     */
    public Bitmap getImageFromUrl(Context context, String imageUrl, String dirName) {
        try {

            // If the identifier starts with "http" or "https", it is a remote image
            if (isRemoteResource(imageUrl)) {
                return getRemoteImage(imageUrl, dirName);
            }

            // if the resource is present in the app bundle
            return getBundledImageIfPresent(context, imageUrl);

        } catch (Exception e) {
            Logger.e(TAG + " getImageFromUrl() : ", e);
        }

        return null;
    }

    public File getGifFromUrl(String imageUrl, String dirName) {
        try {
            // GIFs are cached under the hash plus a ".gif" suffix, so they never share a file with
            // the suffix-less static image cached for the same URL.
            String encodedImageName = getMd5FromString(imageUrl) + ".gif";
            if (fileManager.fileExistsInDirectory(dirName, encodedImageName)) {
                return fileManager.getFileByName(dirName, encodedImageName);
            }
            // On a cache miss, the raw stream is handed to the file manager, which writes it under
            // the hashed name and returns the resulting file.
            URL url = new URL(imageUrl);
            InputStream inputStream = url.openStream();
            return fileManager.saveGif(dirName, encodedImageName, inputStream);
        } catch (Exception e) {
            Logger.e(TAG + " getGifFromUrl() : ", e);
        }

        return null;
    }

    /**
     * Each campaign id is used as a directory name. Only images saved with that campaign id as
     * dirName are removed. A null set does nothing.
     */
    public void deleteImagesForCampaignIds(Set<String> campaignIds) {
        if (campaignIds == null) return;
        for (String cid : campaignIds) {
            fileManager.deleteFolder(cid);
        }
    }

    /**
     * The disk cache is checked first and the image is downloaded only on a miss. A bitmap is
     * written to the cache only when the download produced one, so a failed download leaves no
     * file and is tried again on the next call.
     */
    private Bitmap getRemoteImage(String imageUrl, String dirName) throws NoSuchAlgorithmException {
        String encodedImageName = getMd5FromString(imageUrl);

        if (fileManager.fileExistsInDirectory(dirName, encodedImageName)) {
            return BitmapFactory.decodeFile(fileManager.getPathForFile(dirName, encodedImageName));
        }

        Bitmap bitmap = MoEHelperUtils.downloadImageBitmap(imageUrl);

        if (bitmap == null) {
            return null;
        }

        fileManager.saveImageFile(dirName, encodedImageName, bitmap);
        return bitmap;
    }

    private Bitmap getBundledImageIfPresent(Context context, String imageUrl) {
        // getIdentifier returns 0 when the app package has no drawable with that name, and that
        // case is turned into null instead of an exception.
        int id = context.getResources().getIdentifier(imageUrl, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }

        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    /**
     * Hashes the string's bytes and turns the digest into a string with bytesToHex. This gives a
     * fixed-length file name for a URL of any length.
     */
    private String getMd5FromString(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes());
        byte[] digest = md.digest();
        return MoEUtils.bytesToHex(digest);
    }
}
