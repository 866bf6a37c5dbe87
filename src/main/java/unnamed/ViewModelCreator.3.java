package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory behind the fragment's lazy viewModel. Each invocation builds a fresh tracker.
 */
public final class ViewModelCreator extends Lambda<HotelGalleryTracker> implements Function0<HotelGalleryTracker> {
    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    public ViewModelCreator() {
        super(0);
    }

    @Override
    public final HotelGalleryTracker invoke() {
        return new HotelGalleryTracker();
    }
}
