/*
 * A single shared factory that builds a new HotelReviewImagesGalleryViewModel on every invoke
 * call. The reviews fragment wraps it in BaseViewModelFactory to obtain its view model.
 */
package unnamed;

public final class ReviewImageGalleryViewModelFactory extends mi3<HotelReviewImagesGalleryViewModel> implements gv1<HotelReviewImagesGalleryViewModel> {
    public static final ReviewImageGalleryViewModelFactory INSTANCE = new ReviewImageGalleryViewModelFactory();

    public ReviewImageGalleryViewModelFactory() {
        super(0);
    }

    @Override
    public final HotelReviewImagesGalleryViewModel invoke() {
        return new HotelReviewImagesGalleryViewModel();
    }
}
