/*
 * Shows a full-screen pager of the image URLs passed in the launching intent and returns the
 * furthest page reached when the gallery closes. onCreate reads the extras and then calls init,
 * which builds the trackers, pager, indicator and close button. Each selected page goes to an
 * impression recorder, whose callback sends the model to a background executor for logging.
 * finishWithResult flushes pending impressions before it sets the result and finishes.
 */
package com.lormevan.consumer.activity;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.analytics.impression.model.HotelImageImpressionModel;
import com.lormevan.consumer.ui.view.CircularPageIndicator;
import com.lormevan.consumer.ui.view.OyoViewPager;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.DrawableUtils;
import unnamed.GalleryImpressionRecorder;
import unnamed.HotelImagePagerAdapter;
import unnamed.ImageImpressionTracker;
import unnamed.SimplePageChangeListener;
import unnamed.StringUtils4;

public class ImageGalleryActivity extends BaseActivity {

    /**
     * Set once in onCreate; init runs only when this list is non-null and non-empty.
     */
    public List<String> imageUrls;
    /**
     * startPosition is -1 when the intent has no "position" extra; currentIndex holds the highest
     * page index selected so far, not the page now on screen.
     */
    public int startPosition, currentIndex;
    public String gaCategory;
    /**
     * Collects page views and passes models to trackImpressionAsync; initTrackers must create it
     * before any page change or finishWithResult uses it.
     */
    public GalleryImpressionRecorder impressionTracker;
    public ImageImpressionTracker impressionLogger;

    public final void initTrackers() {
        impressionLogger = new ImageImpressionTracker();
        impressionTracker = new GalleryImpressionRecorder(this::trackImpressionAsync);
    }

    private void trackImpressionAsync(HotelImageImpressionModel model) {
        // A null or empty category is logged as "N/A".
        String source = StringUtils4.isNullOrEmpty(gaCategory) ? "N/A" : gaCategory;
        // The source is fixed before posting, so the background task logs the category as it was
        // when the page was viewed.
        BackgroundExecutor.getInstance().execute(() -> this.sendImpression(source, model));
    }

    private void sendImpression(String source, HotelImageImpressionModel model) {
        impressionLogger.trackImageViewed(source, model);
    }

    public final void init() {
        initTrackers();
        OyoViewPager viewPager = (OyoViewPager) findViewById(R.id.view_pager);
        CircularPageIndicator viewPagerIndicator = (CircularPageIndicator) findViewById(R.id.pager_indicator);

        HotelImagePagerAdapter hotelImagePagerAdapter = new HotelImagePagerAdapter(this,
                imageUrls, false);
        viewPager.setAdapter(hotelImagePagerAdapter);

        viewPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int pagePosition) {
                super.onPageSelected(pagePosition);
                // Positions outside the URL list are ignored, so get() below cannot go out of
                // range.
                if (!AppUtils2.isValidIndex(imageUrls, pagePosition)) {
                    return;
                }
                // currentIndex only grows: visiting pages 0, 3, then 1 leaves it at 3.
                if (pagePosition > currentIndex) {
                    currentIndex = pagePosition;
                }
                impressionTracker.recordView(imageUrls.get(pagePosition), pagePosition);
            }
        });

        int position = 0;
        if (startPosition != -1) {
            // The modulo wraps large positions: position 7 with 5 images opens page 2.
            position = startPosition % imageUrls.size();
        }

        viewPager.setCurrentItem(position);
        // Set directly so the starting page counts as reached even if no selection event fires for
        // it.
        currentIndex = position;
        viewPagerIndicator.setRealPageCount(imageUrls.size());
        viewPagerIndicator.setFillColor(ContextCompat.getColor(context, R.color.white));
        viewPagerIndicator.setViewPager(viewPager, position);

        findViewById(R.id.close_gallery).setOnClickListener(view -> finishWithResult());
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils2.setImmersiveFlags(getWindow().getDecorView());
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    public final void finishWithResult() {
        // Flushed before finishing so that buffered impressions are still delivered.
        impressionTracker.flush();
        Intent intent = new Intent();
        // Sent as a one-based count: a currentIndex of 3 returns 4.
        intent.putExtra("max_image_index", currentIndex + 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_image_gallery_layout);
        Intent intent = getIntent();
        imageUrls = intent.getStringArrayListExtra("image_urls");
        gaCategory = intent.getStringExtra("ga_category");


        startPosition = intent.getIntExtra("position", -1);

        // Leaves before init, which needs a non-empty list, for example for the modulo on its
        // size.
        if (AppUtils2.isNullOrEmptyCollection(imageUrls)) {
            finish();
            return;
        }
        init();
    }

    @Override
    public String getSource() {
        return "Image gallery";
    }

}
