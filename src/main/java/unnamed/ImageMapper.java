package unnamed;

import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;

import java.util.List;
import java.util.Objects;

import kotlin.Triple;

/**
 * Finds where a tapped review image stands: the position of its review in the list and of the
 * image within that review. A review or image not found gives 0.
 */
public final class ImageMapper {

    /** Takes the reviews, the image id and the review id; gives {review position, image position}. */
    public int[] map(Triple<? extends List<ReviewData>, Integer, Integer> input) {
        int[] positions = new int[]{0, 0};
        List<ReviewData> reviews = input.getFirst();
        if (reviews == null) {
            return positions;
        }
        for (int i = 0; i < reviews.size(); i++) {
            ReviewData review = reviews.get(i);
            if (review == null || !Objects.equals(review.getReviewId(), input.getThird())) {
                continue;
            }
            positions[0] = i;
            List<ReviewImageItem> images = review.getImages();
            if (images != null) {
                for (int j = 0; j < images.size(); j++) {
                    if (images.get(j) != null && Objects.equals(images.get(j).getImageId(), input.getSecond())) {
                        positions[1] = j;
                        break;
                    }
                }
            }
            break;
        }
        return positions;
    }
}
