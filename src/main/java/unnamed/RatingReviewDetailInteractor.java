/*
 * Loads rating and review details for one rated item and reports either the parsed data or an
 * error to a listener. fetchRatingReviewDetail builds the URL from the paging, filter, type and
 * category arguments, and tags the request with the caller's tag followed by this interactor's
 * request tag. It then starts the request, and the anonymous listener handles the reply. Once the
 * interactor is dead, neither callback reaches the listener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingReviewDetailData;
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingReviewDetailResponse;

public final class RatingReviewDetailInteractor extends Interactor {
    public interface ErrorListener {
        void onError(ServerErrorModel error, Integer requestType);
    }

    public interface RatingReviewDetailListener extends ErrorListener {
        void onDetailLoaded(RatingReviewDetailData ratingReviewData );
    }

    public void fetchRatingReviewDetail(@NonNull final RatingReviewDetailListener listener, int ratedId, int reviewDisplayCount, int currentPage, String filterQuery, @NonNull String tag, int type, @NonNull final String apiCategory) {
        String CATEGORY = tag;
        // Example: a caller tag "reviews" with a request tag "_3" gives the final tag "reviews_3".
        tag = CATEGORY + this.getRequestTag();
        startRequest(
                new RequestBuilder2<>()
                        .setResponseClass(RatingReviewDetailResponse.class)
                        .setUrl(ApiQueryBuilder.hotelsReviewQuery(ratedId, reviewDisplayCount, currentPage, filterQuery, type, apiCategory))
                        .setListener(new ResponseListener() {
                            public void onResponse(@Nullable RatingReviewDetailResponse response) {
                                if (isDead()) {
                                    return;
                                }
                                // A null response, or a response with null data, is dropped.
                                // Neither onDetailLoaded nor onError is called, so the listener
                                // gets no reply.
                                if (response!=null) {
                                    RatingReviewDetailData detailData = response.getData();
                                    if (detailData!=null) {
                                        listener.onDetailLoaded(detailData);
                                    }
                                }
                            }
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (isDead()) {
                                    return;
                                }

                                ServerErrorModel errorModel = ErrorLogger.toServerError(error);
                                // Every failure is converted by ErrorLogger and reported with the
                                // fixed request type 1001.
                                listener.onError(errorModel, 1001);
                            }

                            @Override
                            public void onResponse(Object response) {
                                // Untyped entry point. It casts the response to
                                // RatingReviewDetailResponse and forwards it to the typed
                                // overload, so a response of any other type throws
                                // ClassCastException.
                                onResponse((RatingReviewDetailResponse) response);
                            }

                            @Override
                            public void onDataParsed(RequestInfo request, String data, Object parsed) {
                                // This hook and the two below hand this listener and their
                                // arguments to ResponseDispatcher.
                                ResponseDispatcher.onDataParsed(this, request, data, parsed);
                            }

                            @Override
                            public void onRequestStarted(RequestInfo request) {
                                ResponseDispatcher.onRequestStarted(this, request);
                            }

                            @Override
                            public void onResponse(RequestInfo request, Object response) {
                                ResponseDispatcher.onResponse(this, request, response);
                            }
                        })
                        .setTag(tag)
                        .build()
        );
    }
}
