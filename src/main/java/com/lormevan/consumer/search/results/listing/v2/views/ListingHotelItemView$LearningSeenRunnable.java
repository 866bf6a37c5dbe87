/*
 * A stateless singleton run on the background executor after learning tips are offered. It records
 * in app preferences that the listing learning view has been seen.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import unnamed.UserPrefs;

public final class ListingHotelItemView$LearningSeenRunnable implements Runnable {
    public static final ListingHotelItemView$LearningSeenRunnable INSTANCE = new ListingHotelItemView$LearningSeenRunnable();

    private ListingHotelItemView$LearningSeenRunnable() {
    }

    @Override
    public void run() {
        UserPrefs.setLearningViewStatus(true);
    }
}
