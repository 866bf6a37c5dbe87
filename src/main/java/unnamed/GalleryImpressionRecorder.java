package unnamed;

import android.os.SystemClock;

import com.lormevan.consumer.hotel_v2.analytics.impression.model.HotelImageImpressionModel;

/**
 * Times how long each gallery image stays on screen. recordView starts timing a newly shown image
 * and hands the one it replaces to the listener; flush hands over the image still on screen.
 */
public class GalleryImpressionRecorder {

    public interface ImpressionListener {
        void onImpression(HotelImageImpressionModel model);
    }

    private final ImpressionListener listener;
    private String currentImageId;
    private int currentIndex = -1;
    private long shownAt;

    public GalleryImpressionRecorder(ImpressionListener listener) {
        this.listener = listener;
    }

    public void recordView(String imageId, int index) {
        flush();
        currentImageId = imageId;
        currentIndex = index;
        shownAt = SystemClock.elapsedRealtime();
    }

    public void flush() {
        if (currentIndex < 0) {
            return;
        }
        long spent = SystemClock.elapsedRealtime() - shownAt;
        HotelImageImpressionModel model = new HotelImageImpressionModel(currentImageId, currentIndex, spent);
        currentImageId = null;
        currentIndex = -1;
        listener.onImpression(model);
    }
}
