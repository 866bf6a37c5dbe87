/*
 * Turns a callback-based network request into a Kotlin suspend call. fetchClosestBooking sends a
 * BookingListResponse request and hands startRequest a ClosestBookingListener that holds the
 * continuation. It then returns either a result that was already delivered or the suspension
 * marker. The listener later resumes the continuation and uses isActiveStatus, through the static
 * bridge, to accept the first booking.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingListResponse;
import com.lormevan.consumer.base.Interactor;

public final class ClosestBookingInteractor extends Interactor {
    /**
     * A booking counts as active only when statusKey is 1, 0 or 12; any other value returns false.
     */
    public final boolean isActiveStatus(Booking booking) {
        int statusKey = booking.statusKey;
        return 1 == statusKey | 0 == statusKey | 12 == statusKey;
    }

    /**
     * Static bridge that lets ClosestBookingListener call isActiveStatus on a given interactor.
     */
    public static final boolean checkActiveBooking$isActiveStatus(ClosestBookingInteractor closestBookingInteractor, Booking booking) {
        return closestBookingInteractor.isActiveStatus(booking);
    }

    public final Object fetchClosestBooking(String str, Continuation<? super Resource2<Booking>> continuation) {
        // SafeContinuation wraps the intercepted continuation, so the listener's resumeWith takes
        // effect once and returns to the right dispatcher.
        SafeContinuation cancellableContinuationImpl = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        startRequest(new RequestBuilder2().setResponseClass(BookingListResponse.class).setRequest(new ClosestBookingRequest(str).build()).setListener(new ClosestBookingListener(cancellableContinuationImpl, this)).setTag("closest_booking_tag").build());
        // getOrThrow returns the value at once if the listener has already resumed; otherwise it
        // returns COROUTINE_SUSPENDED and the caller suspends.
        Object result = cancellableContinuationImpl.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
