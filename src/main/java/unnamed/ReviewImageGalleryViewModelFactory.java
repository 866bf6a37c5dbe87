/*
 * A single shared factory that builds a new HotelReviewImagesGalleryViewModel on every invoke
 * call. The reviews fragment wraps it in BaseViewModelFactory to obtain its view model.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ReviewImageGalleryViewModelFactory extends Lambda<HotelReviewImagesGalleryViewModel> implements Function0<HotelReviewImagesGalleryViewModel> {
    public static final ReviewImageGalleryViewModelFactory INSTANCE = new ReviewImageGalleryViewModelFactory();

    public ReviewImageGalleryViewModelFactory() {
        super(0);
    }

    @Override
    public final HotelReviewImagesGalleryViewModel invoke() {
        return new HotelReviewImagesGalleryViewModel();
    }
}
