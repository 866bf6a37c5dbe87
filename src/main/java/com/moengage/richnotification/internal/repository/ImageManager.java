/*
 * Caches bitmaps on disk with one directory per campaign (or per caller-named directory). Each
 * file is named by the hash that MoEUtils.getMd5FromString derives from the image URL, so the same
 * URL always maps to the same file name. saveImage writes the file, and the two lookup methods use
 * the same hashed name, so callers must pass exactly the URL string used when saving. Failures are
 * logged and reported as false or null rather than thrown.
 */
package com.moengage.richnotification.internal.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.storage.MoEFileManager;
import com.moengage.core.internal.utils.MoEUtils;

import java.security.NoSuchAlgorithmException;

import unnamed.Checks;

public final class ImageManager {

    private final Context context;
    private final String tag;
    private final MoEFileManager fileManager;

    public ImageManager(Context context) {
        Checks.checkNotNullParameter(context, "context");
        this.context = context;
        this.tag = "RichPush_2.4.0_ImageManager";
        this.fileManager = new MoEFileManager(context);
    }

    /**
     * Returns null when the file is absent, when hashing fails, or when BitmapFactory cannot
     * decode the file. Any exception is logged and swallowed here.
     */
    public final Bitmap getImageFromUrl(String campaignId, String imageUrl) {

        Checks.checkNotNullParameter(campaignId, "campaignId");
        Checks.checkNotNullParameter(imageUrl, "imageUrl");

        Bitmap bitmap = null;

        try {
            String imageName = MoEUtils.getMd5FromString(imageUrl);
            // The existence check skips decoding when nothing has been cached yet for this
            // campaign and URL.
            if (this.fileManager.fileExistsInDirectory(campaignId, imageName)) {
                bitmap = BitmapFactory.decodeFile(this.fileManager.getPathForFile(campaignId, imageName));
            }
        }
        catch (Exception e){
            Logger.e(this.tag + " getImageFromUrl() : ", e);
        }

        return bitmap;
    }

    /**
     * Only NoSuchAlgorithmException is caught here, so other exceptions from the file manager
     * reach the caller.
     */
    public final boolean isImageExist(String campaignId, String url) {

        boolean isImageExist = false;

        try {
            String imageName = MoEUtils.getMd5FromString(url);
            isImageExist =  fileManager.fileExistsInDirectory(campaignId, imageName);
        }
        catch (NoSuchAlgorithmException e){
            Logger.e(tag + " isImageExist() : ", e);
        }

        return isImageExist;
    }

    public final boolean saveImage(String directoryName, String imageUrl, Bitmap image) {

        Checks.checkNotNullParameter(directoryName, "directoryName");
        Checks.checkNotNullParameter(imageUrl, "imageUrl");
        Checks.checkNotNullParameter(image, "image");

        boolean isImageSaved = false;

        try {
            String imageName = MoEUtils.getMd5FromString(imageUrl);
            fileManager.saveImageFile(directoryName, imageName, image);
            // Success is judged by the file being present after the write, not by any result from
            // saveImageFile itself.
            isImageSaved =  fileManager.fileExistsInDirectory(directoryName, imageName);
        }
        catch (NoSuchAlgorithmException e){
            Logger.e(tag + " saveImage() : ", e);
        }
        return isImageSaved;
    }
}
