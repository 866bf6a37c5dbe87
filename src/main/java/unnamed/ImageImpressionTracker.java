/*
 * Sends one analytics event per viewed carousel image, packing the image id, its index and the
 * seconds spent on it into a single dimension label.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.analytics.impression.model.HotelImageImpressionModel;

public class ImageImpressionTracker {

    public final String formatSeconds(long timeInMillis) {
        // Float division keeps the fraction: 2500 ms becomes "2.5" and 1000 ms becomes "1.0".
        return String.valueOf(timeInMillis / 1000f);
    }

    public final String buildImageLabel(HotelImageImpressionModel impressionModel) {
        return "ImageId:" + impressionModel.getImageId() + "|ImageIndex:" + impressionModel.getImageIndex() +
                "|TimeSpent:" + formatSeconds(impressionModel.getSpentTimeInMillis());
    }

    public void trackImageViewed(String screenName, HotelImageImpressionModel impressionModel) {
        GaDimensionMap dimensionMap = new GaDimensionMap();
        dimensionMap.putNonNullValue(107, buildImageLabel(impressionModel));

        GaEventTracker.sendEventWithDimensions(screenName, "Single image carousel Viewed",
                null, dimensionMap);
    }

}
