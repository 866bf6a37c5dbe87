package com.symerel.consumer.api.request.ab;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The experiment service: the flags a client is sampled into, and the events counted against
 * those experiments.
 */
public interface AbApiService {

    @POST("ab/getFlags")
    Observable<AbGetFlagsResponse> getFlags(@Body Map<String, Object> body);

    @POST("ab/track")
    Observable<AbTrackerResponse> track(@Body Map<String, Object> body);
}
