/*
 * Shows a hotel's images full screen in a swipeable pager. onCreate reads the URL list, start
 * position and hotel id from the arguments that factory.newInstance writes. onViewCreated builds
 * the pager and page indicator only when the list is non-empty. A page listener then widens the
 * minVisitedPosition to maxVisitedPosition range as pages are selected. Open and close events go
 * to a lazily created HotelGalleryTracker, and the close event carries the current, minimum and
 * maximum positions.
 */
package unnamed;

import kotlin.Lazy;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CircularPageIndicator;
import com.lormevan.consumer.ui.view.OyoViewPager;

import java.util.ArrayList;

public final class HotelMediaGalleryFragment extends BaseFragment {

    /**
     * Builds instances whose argument bundle uses the same keys onCreate reads.
     */
    public static final Companion factory = new Companion();
    public int hotelId;
    public ArrayList<String> imageUrls;
    public OyoViewPager viewPager;
    public int selectedPosition;
    /**
     * Filled on the first getViewModel call by ViewModelCreator; LazyKt.lazy with one initializer
     * runs it once under synchronization.
     */
    public final Lazy viewModel = LazyKt.lazy(ViewModelCreator.INSTANCE);

    /**
     * Both bounds stay -1 until setupViewPager seeds them with the start page, so they remain -1
     * when the list was empty and no pager was set up.
     */
    public int minVisitedPosition = -1;

    public int maxVisitedPosition = -1;

    public final HotelGalleryTracker getViewModel() {
        return (HotelGalleryTracker) viewModel.getValue();
    }

    /**
     * Requires imageUrls to be non-null and non-empty, because its size is used as a modulus;
     * onViewCreated checks this before calling.
     */
    public final void setupViewPager() {
        OyoViewPager oyoViewPager = (OyoViewPager) findViewSafe(R.id.view_pager);
        viewPager = oyoViewPager;
        CircularPageIndicator indicator = (CircularPageIndicator) findViewSafe(R.id.pager_indicator);
        HotelImagePagerAdapter adapter = new HotelImagePagerAdapter(baseActivity, imageUrls, false);
        if (oyoViewPager != null) {
            oyoViewPager.setAdapter(adapter);
        }

        if (oyoViewPager != null) {
            oyoViewPager.addOnPageChangeListener(new SimplePageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The bounds only ever widen: visiting pages 3, 1 and then 5 after a start at
                    // 3 leaves min 1 and max 5.
                    if (position < minVisitedPosition) {
                        minVisitedPosition = position;
                    }
                    if (position > maxVisitedPosition) {
                        maxVisitedPosition = position;
                    }
                    AppUtils2.isValidIndex(imageUrls, position);
                }
            });
        }

        // -1 maps to page 0, and any other position wraps by the list size, so selectedPosition 7
        // with 5 images starts at page 2.
        int initialPos = selectedPosition == -1 ? 0 : selectedPosition % imageUrls.size();
        // Seeding both bounds with the start page means the listener widens from there, even if
        // the user never swipes.
        minVisitedPosition = initialPos;
        maxVisitedPosition = initialPos;

        if (oyoViewPager != null) {
            oyoViewPager.setCurrentItem(initialPos);
        }

        indicator.setRealPageCount(imageUrls.size());
        indicator.setFillColor(ContextCompat.getColor(context, R.color.white));
        // The indicator gets both the real count and the start page so its dots line up with the
        // pager's first item.
        indicator.setViewPager(viewPager, initialPos);
        // The close button finishes the whole hosting activity, not just this fragment.
        findViewSafe(R.id.close_gallery).setOnClickListener(view -> baseActivity.finish());

        // Reports the raw selectedPosition, with the URL of the wrapped start page.
        getViewModel().trackHorizontalGalleryOpen(hotelId, String.valueOf(selectedPosition),
                imageUrls == null ? null : imageUrls.get(initialPos));
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments imageUrls stays null, which sends onViewCreated to shouldHandleBack
        // instead of pager setup; missing ints default to 0.
        Bundle args = getArguments();
        if (args != null) {
            imageUrls = args.getStringArrayList("image_urls");
            selectedPosition = args.getInt("selected_position", 0);
            hotelId = args.getInt("hotel_id", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_image_gallery_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        // With no pager the index falls back to -1, and the isValidIndex check then guards the
        // list lookup.
        Integer currentIndex = viewPager == null ? null : viewPager.getCurrentItem();
        if (currentIndex == null) {
            currentIndex = -1;
        }

        String url;
        if (AppUtils2.isValidIndex(imageUrls, (int) currentIndex)) {
            url = imageUrls == null ? null : imageUrls.get((int) currentIndex);
        } else {
            url = null;
        }
        // Format: current-min-max visited positions
        String scrollRecord = (viewPager == null ? null : Integer.valueOf(viewPager.getCurrentItem())) + "-" + minVisitedPosition + "-" + maxVisitedPosition;
        // The record reads like 4-1-5; with no pager it reads null--1--1, since the current item
        // prints as null and both bounds are still -1.
        getViewModel().trackHorizontalGalleryClose(hotelId, scrollRecord, url);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Kotlin-style guard that throws if the framework passes a null view.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // An empty or missing list never reaches setupViewPager, which would take a modulus by its
        // size; shouldHandleBack runs instead.
        if (imageUrls == null || imageUrls.isEmpty()) {
            shouldHandleBack();
        } else {
            setupViewPager();
        }
    }

    @Override
    public String getScreenName() {
        return "Hotel Single Media Screen";
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The list must be non-null, as checkNotNullParameter enforces; the start position and
         * hotel id are stored as plain ints.
         */
        public final HotelMediaGalleryFragment newInstance(ArrayList<String> imagesList, int selectedPosition, int hotelId) {
            Intrinsics.checkNotNullParameter(imagesList, "imagesList");
            HotelMediaGalleryFragment fragment = new HotelMediaGalleryFragment();
            Bundle args = new Bundle();
            args.putStringArrayList("image_urls", imagesList);
            args.putInt("selected_position", selectedPosition);
            args.putInt("hotel_id", hotelId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Zero-argument Kotlin lambda used as the lazy initializer, and super(0) records that arity.
     * Each invoke builds a new tracker, but the lazy calls it only once per fragment.
     */
    public static final class ViewModelCreator extends Lambda<HotelGalleryTracker> implements Function0<HotelGalleryTracker> {
        public static final ViewModelCreator INSTANCE = new ViewModelCreator();

        public ViewModelCreator() {
            super(0);
        }

        @Override
        public final HotelGalleryTracker invoke() {
            return new HotelGalleryTracker();
        }
    }
}
