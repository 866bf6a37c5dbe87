/*
 * Flattens the reviews in image-report data into one config per review image, each carrying the id
 * of the review it came from. The overload taking the report config unwraps its data and hands it
 * to the overload taking report data, which does the work. A null data object, reviews list or
 * images list adds nothing, so the result is an empty list rather than null.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import com.lormevan.consumer.hotel_v2.model.HotelImageReviewReportConfig;
import com.lormevan.consumer.hotel_v2.model.ImageReviewReportData;
import com.lormevan.consumer.hotel_v2.model.ImageReviewReportViewAllData;
import com.lormevan.consumer.hotel_v2.model.ReviewImagesConfig;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping from review image model to 'View Facing' config.
 */
public final class ReviewImageConfigMapper {

    /**
     * input itself must not be null, since it is dereferenced; only its data may be null.
     */
    public List<ReviewImagesConfig> toReviewImageConfigs(final HotelImageReviewReportConfig input) {
        final ImageReviewReportViewAllData viewAllData = input.getData();
        return toReviewImageConfigs(viewAllData != null ? viewAllData.getImageReviewReportData() : null);
    }

    /**
     * The same flattening for the report data that the grid of all review images binds.
     */
    public List<ReviewImagesConfig> toReviewImageConfigs(final ImageReviewReportData imageReviewReportData) {
        final List<ReviewImagesConfig> outList = new ArrayList<>();
        List<ReviewImageItem> reviewImageItems;
        final List<ReviewData> reviews;
        reviews = imageReviewReportData != null ? imageReviewReportData.getReviews() : null;
        final List<ReviewData> nonEmptyReviews = reviews != null ? CollectionsKt.toList(reviews) : null;
        // Example: one review with two images and a second with none give two configs, both
        // carrying the first review's id.
        for (final ReviewData review : nonEmptyReviews == null ? ArrayUtils2.<ReviewData>emptyList() : nonEmptyReviews) {
            final Integer reviewId = review.getReviewId();
            reviewImageItems = review.getImages();
            for (final ReviewImageItem item : reviewImageItems == null ? ArrayUtils2.<ReviewImageItem>emptyList() : reviewImageItems) {
                // A null item still yields a config, with null url, image id and report status;
                // the last three constructor arguments are always null here.
                final ReviewImagesConfig config = new ReviewImagesConfig(
                        item == null ? null : item.getUrl(),
                        item == null ? null : item.getImageId(),
                        reviewId,
                        item == null ? null : item.getReportStatus(),
                        null, null, null);
                outList.add(config);
            }
        }
        return outList;
    }

}
