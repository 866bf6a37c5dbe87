/*
 * Issues the in-stay feedback network calls and turns each reply into a call on a
 * FeedbackCallback. Every method builds a request with RequestBuilder2, giving it an
 * ApiQueryBuilder query, this instance's tag and a listener, and then hands it to startRequest
 * from Interactor. Fetching sends a booking id and passes the parsed InStayFeedback back. Both
 * submit methods post the same BookingFeedback JSON to the same query and differ only in the
 * showLoading flag they return. Failures are mapped by ErrorMapper and sent to onError with
 * request id 1000 for fetching and 1001 for either submit.
 */
package com.lormevan.consumer.instayfeedback;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.BookingFeedback;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.instayfeedback.model.InStayFeedback;

import unnamed.ApiQueryBuilder;
import unnamed.ErrorMapper;
import unnamed.RequestBuilder2;
import unnamed.ResponseListener;

public class InStayFeedbackInteractor extends Interactor
{

    /**
     * The presenter implements this callback. The first argument of onError is the fixed id set by
     * the method that failed (1000 or 1001), not a server status.
     */
    public interface FeedbackCallback
    {
        void onFeedbackLoaded(InStayFeedback feedback);
        void onError(int requestId, ServerErrorModel errorModel);
        void onFeedbackSubmitted(BookingFeedback feedback, boolean showLoading);
    }

    /**
     * Passes bookingID through unchanged, so the presenter's value of -1 reaches the query as it
     * is.
     */
    public void fetchFeedback(final FeedbackCallback callback, int bookingID)
    {
        startRequest(new RequestBuilder2<>()
            .responseClass(InStayFeedback.class)
            .query(ApiQueryBuilder.inStayFeedbackQuery(bookingID, false))
            .tag(getRequestTag())
            .listener(new ResponseListener<InStayFeedback>()
            {
                @Override
                public void onResponse(InStayFeedback response)
                {
                    callback.onFeedbackLoaded(response);
                }

                @Override
                public void onErrorResponse(VolleyError error)
                {
                    callback.onError(1000, ErrorMapper.map(error));
                }
            }).build());
    }

    public void submitFeedbackWithProgress(final FeedbackCallback callback, BookingFeedback feedback)
    {
        startRequest(new RequestBuilder2<>()
            .postResponseClass(BookingFeedback.class)
            .query(ApiQueryBuilder.submitInstayFeedbackQuery())
            .body(feedback.toJson())
            .tag(getRequestTag())
            .listener(new ResponseListener<BookingFeedback>()
            {
                @Override
                public void onResponse(BookingFeedback response)
                {
                    // true tells the presenter that a progress dialog is showing, so it must hide
                    // the loader and go on to the thanks screen or an error toast.
                    callback.onFeedbackSubmitted(response, true);
                }

                @Override
                public void onErrorResponse(VolleyError error)
                {
                    callback.onError(1001, ErrorMapper.map(error));
                }
            }).build());
    }

    public void submitFeedbackSilently(final FeedbackCallback callback, BookingFeedback feedback)
    {
        startRequest(new RequestBuilder2<>()
            .postResponseClass(BookingFeedback.class)
            .query(ApiQueryBuilder.submitInstayFeedbackQuery())
            .body(feedback.toJson())
            .tag(getRequestTag())
            .listener(new ResponseListener<BookingFeedback>()
            {
                @Override
                public void onResponse(BookingFeedback response)
                {
                    // false selects the presenter's silent path, which shows no loader and
                    // schedules a delayed dismissal instead.
                    callback.onFeedbackSubmitted(response, false);
                }

                @Override
                public void onErrorResponse(VolleyError error)
                {
                    callback.onError(1001, ErrorMapper.map(error));
                }
            }).build());
    }

    @Override
    public String getRequestTag()
    {
        // Appends this instance's hashCode to the class name, for example
        // "InStayFeedbackInteractor" followed by digits. This gives every interactor its own tag.
        return InStayFeedbackInteractor.class.getSimpleName() + hashCode();
    }
}
