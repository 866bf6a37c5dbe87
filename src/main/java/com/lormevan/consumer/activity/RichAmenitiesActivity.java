/*
 * Shows a hotel's rich amenities as a full-screen pager with a title strip, opened at the position
 * given in the intent, and reports analytics. Each selected category is tracked along with its
 * first leaf, and the adapter reports further leaves through onLeafAmenityViewed. On destroy it
 * sends the time spent in seconds and the furthest share of categories reached, as a percentage.
 */
package com.lormevan.consumer.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.ui.view.OyoViewPager;
import com.lormevan.consumer.ui.view.tabs.IndependentPagerTitleStrip;

import unnamed.AmenitiesPagerAdapter;
import unnamed.AnalyticsEvents;
import unnamed.GaEventTracker;
import unnamed.ResourceUtils;
import unnamed.SimplePageChangeListener;
import unnamed.AppUtils2;

public class RichAmenitiesActivity extends BaseActivity implements AmenitiesPagerAdapter.AmenityViewListener {

    public Hotel hotel;
    public OyoViewPager viewPager;


    public IndependentPagerTitleStrip titleStrip;
    /**
     * Wall-clock start time; onDestroy reports the difference in whole seconds, e.g. 12,500 ms
     * gives "12".
     */
    public long startTime;

    /**
     * Percentage based on the furthest page index reached, not on the number of pages visited; it
     * never goes down.
     */
    public float viewedPercent = 0f;
    public boolean isPrepaidHotel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_rich_amenities);
        int position = 0;
        if (getIntent() != null) {
            hotel = getIntent().getParcelableExtra("hotel");
            position = getIntent().getIntExtra("position", 0);
            isPrepaidHotel = getIntent().getBooleanExtra("is_prepaid_hotel", false);
        }
        // Finishes at once when there is nothing to show; onDestroy still sends its events, with
        // viewedPercent still 0.
        if (hotel == null || AppUtils2.isNullOrEmptyCollection(hotel.richAmenities)) {
            finish();
            return;
        }
        // Page 0 is tracked here; any other start position is tracked by the page listener when
        // setCurrentItem moves to it.
        if (position == 0) {
            trackCategoryView(position);
        }
        setupViewPager();
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onDestroy() {
        GaDimensionMap dimensionMap = AnalyticsEvents.hotelEvent(hotel, isPrepaidHotel);
        long timeElapsed = System.currentTimeMillis() - startTime;

        GaEventTracker.sendEventWithDimensions("Hotel Details Page", "RPD Time Spent", String.valueOf(timeElapsed / 1000), dimensionMap);
        GaEventTracker.sendEventWithDimensions("Hotel Details Page", "RPD Tabs viewed", String.valueOf(viewedPercent), dimensionMap);
        super.onDestroy();
    }

    @Override
    public String getSource() {
        return "Rich Amenities Screen";
    }

    @Override
    public void onResume() {
        AppUtils2.setImmersiveFlags(getWindow().getDecorView());
        super.onResume();
    }

    public final void setupViewPager() {
        viewPager = (OyoViewPager) findViewById(R.id.pager_type);
        viewPager.setPageMargin(ResourceUtils.getDimensionPixelSize(R.dimen.margin_dp_12));
        titleStrip = (IndependentPagerTitleStrip) findViewById(R.id.tabs_type);
        AmenitiesPagerAdapter adapter = new AmenitiesPagerAdapter(hotel.richAmenities, this);
        viewPager.setAdapter(adapter);
        titleStrip.setGravity(Gravity.BOTTOM);
        titleStrip.setViewPager(viewPager);
        titleStrip.setTextColor(Color.WHITE);
        // Starts at the share covered by one page, e.g. 4 categories give 25.
        viewedPercent = 100f / hotel.richAmenities.size();

        viewPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With 4 categories, reaching index 2 gives 3 * 100 / 4 = 75, and going back to
                // index 0 keeps 75.
                viewedPercent = Math.max(viewedPercent, (((float) (position + 1)) * 100f / hotel.richAmenities.size()));
                trackCategoryView(position);
            }
        });
        findViewById(R.id.close_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    public void trackCategoryView(int position) {
        GaEventTracker.sendEventWithLabel("RPD", "Category page viewed", hotel.richAmenities.get(position).name);
        // Only the first sub-amenity is reported here; later leaves come through
        // onLeafAmenityViewed.
        if (!AppUtils2.isNullOrEmptyCollection(hotel.richAmenities.get(position).subAmenities)) {
            GaEventTracker.sendEventWithLabel("RPD", "Category leaf viewed", hotel.richAmenities.get(position).name + ":" + hotel.richAmenities.get(position).subAmenities.get(0).name);
        }

    }

    @Override
    public void onLeafAmenityViewed(int parentPosition, int childPosition) {
        // Both positions index straight into the lists, so they must be valid indexes there.
        GaEventTracker.sendEventWithLabel("RPD", "Category leaf viewed", hotel.richAmenities.get(parentPosition).name + ":" + hotel.richAmenities.get(parentPosition).subAmenities.get(childPosition).name);
    }
}
