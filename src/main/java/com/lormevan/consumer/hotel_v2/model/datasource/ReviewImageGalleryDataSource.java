package com.lormevan.consumer.hotel_v2.model.datasource;

import com.lormevan.consumer.hotel_v2.model.ReviewImageGalleryResponse;

import unnamed.Resource;
import kotlin.coroutines.Continuation;

/**
 * Fetches one page of review gallery images; suspends and resumes with a Resource.
 */
public interface ReviewImageGalleryDataSource {
    Object getData(int page, int count,
                          Continuation<? super Resource<ReviewImageGalleryResponse>> continuation);
}
