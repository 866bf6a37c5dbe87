/*
 * Downloads an image and decodes it into a Bitmap, optionally shrunk to fit a maximum width and
 * height under an ImageView scale type. parseNetworkResponse decodes under a lock shared by every
 * instance and turns an out-of-memory failure into a ParseError. parseBitmap picks between a plain
 * full-size decode and a bounds pass followed by a sampled decode and an exact rescale, with
 * calculateTargetSize giving the target sides and calculateInSampleSize the power-of-two step. The
 * listener is read and cleared under listenerLock, so after cancel() a delivery does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.volley.ParseError;

public class BitmapRequest extends Request2<Bitmap> {

    /**
     * Static, so decodes from all BitmapRequest instances run one at a time.
     */
    public static final Object decodeLock = new Object();
    /**
     * Guards listener, which cancel() may null while deliverResponse reads it on another thread.
     */
    public final Object listenerLock = new Object();
    public ResponseWrapper.Listener<Bitmap> listener;
    public final Bitmap.Config decodeConfig;
    public final int maxWidth;
    public final int maxHeight;
    public final ImageView.ScaleType scaleType;

    public BitmapRequest(String url,
                         ResponseWrapper.Listener<Bitmap> listener,
                         int maxWidth,
                         int maxHeight,
                         ImageView.ScaleType scaleType,
                         Bitmap.Config decodeConfig,
                         ResponseWrapper.ErrorListener errorListener) {
        super(0, url, errorListener);
        setRetryPolicy(new BackoffRetryPolicy(1000, 2, 2f));
        this.listener = listener;
        this.decodeConfig = decodeConfig;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.scaleType = scaleType;
    }

    @Override
    public Request2.Priority getPriority() {
        return Request2.Priority.LOW;
    }

    @Override
    public void deliverResponse(Bitmap response) {
        ResponseWrapper.Listener<Bitmap> listener;
        synchronized (this.listenerLock) {
            // Copies the listener under the lock and calls it outside, so the callback never runs
            // while holding listenerLock.
            listener = this.listener;
        }

        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public ResponseWrapper<Bitmap> parseNetworkResponse(NetworkResponseData response) {
        synchronized(decodeLock) {
            try {
                return this.parseBitmap(response);
            } catch (OutOfMemoryError e) {
                RequestLog.logError("Caught OOM for %d byte image, url=%s",
                    new Object[]{Integer.valueOf(response.data.length), this.getUrl()});
                return ResponseWrapper.error(new ParseError(e));
            }
        }
    }

    public final ResponseWrapper<Bitmap> parseBitmap(NetworkResponseData response) {
        byte[] data = response.data;
        Bitmap bitmap;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        Bitmap b;
        // Both limits zero means no resizing, so the image is decoded at full size with the
        // requested config.
        if (this.maxWidth == 0 && this.maxHeight == 0) {
            decodeOptions.inPreferredConfig = this.decodeConfig;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
                decodeOptions);
        } else {
            // With inJustDecodeBounds set, decodeByteArray fills only outWidth and outHeight
            // without allocating pixels.
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;
            // The arguments are swapped for the height call so one function computes both sides;
            // limits 200x200 on an 800x400 image give 200x100, or 400x200 with CENTER_CROP.
            int desiredWidth = calculateTargetSize(this.maxWidth, this.maxHeight, actualWidth, actualHeight, this.scaleType);
            int desiredHeight = calculateTargetSize(this.maxHeight, this.maxWidth, actualHeight, actualWidth, this.scaleType);
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = calculateInSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
            b = BitmapFactory.decodeByteArray(data, 0, data.length,
                decodeOptions);
            // Rescales to the exact target only when sampling left the bitmap too large, and
            // recycles the intermediate bitmap to free its pixels at once.
            if (b != null && (b.getWidth() > desiredWidth || b.getHeight() > desiredHeight)) {
                Bitmap scaled = Bitmap.createScaledBitmap(b, desiredWidth, desiredHeight, true);
                b.recycle();
                bitmap = scaled;
            } else {
                bitmap = b;
            }
        }

        if (bitmap == null) {
            return ResponseWrapper.error(new ParseError(response));
        } else {
            return ResponseWrapper.success(bitmap,
                CacheHeaderParser.parseCacheHeaders(response));
        }

    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized(this.listenerLock) {
            this.listener = null;
        }
    }

    public static int calculateTargetSize(int reqPrimary, int reqSecondary, int actualPrimary, int actualSecondary, ImageView.ScaleType scaleType) {
        if (reqPrimary == 0 && reqSecondary == 0) {
            return actualPrimary;
        } else if (scaleType == ImageView.ScaleType.FIT_XY) {
            return reqPrimary == 0 ? actualPrimary : reqPrimary;
        } else if (reqPrimary == 0) {
            double ratio = (double)reqSecondary / (double)actualSecondary;
            return (int)(ratio * (double)actualPrimary);
        } else if (reqSecondary == 0) {
            return reqPrimary;
        } else {
            double ratio = (double)actualSecondary / (double)actualPrimary;
            int resized = reqPrimary;
            // CENTER_CROP enlarges the side so the image covers both limits; other scale types
            // shrink it so the image fits inside them.
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                if ((double)reqPrimary * ratio < (double)reqSecondary) {
                    resized = (int)((double)reqSecondary / ratio);
                }

                return resized;
            } else {
                if ((double)reqPrimary * ratio > (double)reqSecondary) {
                    resized = (int)((double)reqSecondary / ratio);
                }

                return resized;
            }
        }
    }

    // Largest power of two that does not exceed the smaller of the two downscale ratios.
    public static int calculateInSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        double wr = (double)actualWidth / (double)desiredWidth;
        double hr = (double)actualHeight / (double)desiredHeight;
        // The smaller ratio keeps the sampled image no smaller than the target on either side.
        double ratio = Math.min(wr, hr);

        float n;
        // Doubles n while the next power still fits: 800x400 down to 200x100 gives ratios 4 and 4,
        // so n goes 1, 2, 4 and stops before 8.
        for(n = 1.0F; (double)(2.0F * n) <= ratio; n *= 2.0F) {
        }

        return (int)n;
    }
}
