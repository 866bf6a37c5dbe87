/*
 * Loads a bitmap off the main thread and shows it in an image view. The constructor picks the
 * source once: a URL starting with "http" in any case is fetched over HttpURLConnection, and
 * anything else is read as a data URI whose text after the first comma is Base64-decoded.
 * doInBackground runs the load through fetchBitmap and downloadBitmap, and onPostExecute hands the
 * result to applyBitmap on the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import com.cardinalcommerce.shared.cs.userinterfaces.uielements.CCAImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloadTask extends AsyncTask {
    public final AnalyticsLogger logger = AnalyticsLogger.getInstance();
    public final String imageUrl;
    public final boolean isHttpUrl;
    /**
     * Weak so that a pending task does not keep a destroyed view alive; applyBitmap skips the
     * update once the view is gone.
     */
    public final WeakReference<CCAImageView> imageViewRef;

    public ImageDownloadTask(CCAImageView view, String url) {
        imageViewRef = new WeakReference<>(view);
        imageUrl = url;
        isHttpUrl = imageUrl.substring(0, 4).toLowerCase().equals("http");
    }

    public final Bitmap downloadBitmap() {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            if (!isHttpUrl) {
                // With no comma, indexOf returns -1 and the whole string is decoded; for
                // "data:image/png;base64,iVBO" only "iVBO" is decoded.
                String encodedImage = imageUrl.substring(imageUrl.indexOf(",") + 1);
                byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            } else {
                URL url = new URL(imageUrl);
                connection = (HttpURLConnection) url.openConnection();
                // Any status other than 200, redirects included, yields null without reading the
                // body.
                if (connection.getResponseCode() != 200) return null;
                inputStream = connection.getInputStream();
                if (inputStream != null) return BitmapFactory.decodeStream(inputStream);
                else return null;
            }
        } catch (Exception e) {
            if (connection != null) {
                connection.disconnect();
            }
            logger.logStart("ImageDownloader", "Error downloading image", null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public Bitmap fetchBitmap(String... params) {
        return downloadBitmap();
    }

    public void applyBitmap(Bitmap bitmap) {
        // A cancelled task never updates the view, even if a bitmap was loaded.
        if (isCancelled()) {
            bitmap = null;
        }

        if (imageViewRef != null) {
            CCAImageView imageView = imageViewRef.get();
            if (imageView != null && bitmap != null) {
                imageView.setCCAImageBitmap(bitmap);
                imageView.setAdjustViewBounds(true);
            }
        }
    }

    @Override
    public Object doInBackground(Object[] strings) {
        return fetchBitmap((String[]) strings);
    }

    @Override
    public void onPostExecute(Object bitmap) {
        applyBitmap((Bitmap) bitmap);
    }
}
