/*
 * Caches notification images on disk, one directory per name given (the campaign id in
 * getImageFromUrl), with each file named by the MD5 hash of its image URL. saveImage writes a
 * bitmap and then checks that the file exists. isImageExist and getImageFromUrl hash the given
 * string the same way to find it again, so a lookup only matches the exact URL string used when
 * saving. All file work goes through one MoEFileManager built from the constructor's context.
 */
package com.moengage.richnotification.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.moengage.core.Logger;
import com.moengage.core.internal.storage.MoEFileManager;
import com.moengage.core.MoEUtils;

import java.security.NoSuchAlgorithmException;

import androidx.core.util.Preconditions;

public final class ImageManager {

  public final String tag = "RichPush_1.2.01_ImageManager";

  public final Context context;
  public final MoEFileManager fileManager;

  public ImageManager(Context context) {
    Preconditions.checkNotNull(context, "context");
    this.context = context;
    this.fileManager = new MoEFileManager(context);
  }

  public final Bitmap getImageFromUrl(String campaignId, String imageUrl) {
    Preconditions.checkNotNull(campaignId, "campaignId");
    Preconditions.checkNotNull(imageUrl, "imageUrl");
    Bitmap bitmap = null;
    try {
      // Hashing the URL gives a fixed-length file name no matter what characters or length the URL
      // has.
      String encodedImageUrl = MoEUtils.getMd5FromString(imageUrl);
      if (fileManager.fileExistsInDirectory(campaignId, encodedImageUrl)) {
        // A missing file leaves bitmap null. Any exception, including a hash or decode failure, is
        // logged and also returns null.
        bitmap = BitmapFactory.decodeFile(fileManager.getPathForFile(campaignId, encodedImageUrl));
      }
    } catch (Exception exception) {
      Logger.e(tag + " getImageFromUrl() : ", exception);
    }
    return bitmap;
  }

  public final boolean isImageExist(String directoryName, String fileName) {
    try {
      String encodedImageUrl = MoEUtils.getMd5FromString(fileName);
      // A hash failure is logged and reported as false, the same as a missing file.
      if (fileManager.fileExistsInDirectory(directoryName, encodedImageUrl)) return true;
    } catch (NoSuchAlgorithmException exception) {
      Logger.e(tag + " isImageExist() : ", exception);
    }
    return false;
  }

  public final boolean saveImage(String directoryName, String imageUrl, Bitmap image) {
    Preconditions.checkNotNull(directoryName, "directoryName");
    Preconditions.checkNotNull(imageUrl, "imageUrl");
    Preconditions.checkNotNull(image, "image");
    try {
      String encodedImageUrl = MoEUtils.getMd5FromString(imageUrl);
      fileManager.saveImageFile(directoryName, encodedImageUrl, image);
      // Success is judged by finding the file after the write, not by the write call itself, so
      // the method returns true only if the file is then found.
      return fileManager.fileExistsInDirectory(directoryName, encodedImageUrl);
    } catch (NoSuchAlgorithmException exception) {
      Logger.e(tag + " saveImage() : ", exception);
    }
    return false;
  }
}
