/*
 * Turns an image URI into a JPEG file in the app's cache directory. The image is decoded through
 * AppUtils2 with a requested size of 512 by 512 and written at quality 80 to a new temporary file.
 * All files share a name prefix that is fixed by a random UUID when the class loads. Any failure
 * during creation is reported to DebugLogger2 and yields null. scheduleDelete only marks the file
 * for deletion when the JVM exits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class TempImageFileManager {

  public final Context context;
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  public static final String tempFilePrefix = "hotel_image_" + UUID.randomUUID();

  public final Bitmap loadBitmap(ContentResolver resolver, Uri uri) throws IOException {
    return AppUtils2.decodeSampledBitmap(resolver, uri, 512, 512);
  }

  public final File createTempImageFile(String imageUriPath) {
    Intrinsics.checkNotNullParameter(imageUriPath, "imageUriPath");
    File file = null;

    try {
      file = File.createTempFile(tempFilePrefix, ".jpeg", context.getCacheDir());
      ContentResolver contentResolver = context.getContentResolver();
      Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
      Uri uri = Uri.parse(imageUriPath);
      Intrinsics.checkNotNullExpressionValue(uri, "parse(imageUriPath)");
      Bitmap bitmap = loadBitmap(contentResolver, uri);
      // Passing false opens the file for overwrite, not append, and the try-with-resources closes
      // the stream even if compress throws.
      try (FileOutputStream out = new FileOutputStream(file, false)) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
      }
    } catch (Exception e) {
      DebugLogger2.reportThrowable(e);
      // Callers get null on any failure, including one that happens after the temporary file was
      // already created.
      file = null;
    }

    return file;
  }

  public final void scheduleDelete(File file) {
    Intrinsics.checkNotNullParameter(file, "file");
    file.deleteOnExit();
  }

  public TempImageFileManager(Context context) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
