/*
 * Issues the navigation wizard's network requests through one WizardNetworkDataSource. fetchConfig
 * reports through a callback and turns a null reply into an error. The two fetch methods for
 * wizard data build a POST whose body comes from getSetWizardBody with the given ids. Each
 * registers a listener that resumes a SafeContinuation, starts the request, and returns either the
 * result or COROUTINE_SUSPENDED, which lets Kotlin callers use them as suspend functions. The
 * static helper and the masked constructor fill in default arguments.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.home.v2.model.configs.NavigationWizardConfig;
import com.lormevan.consumer.wizardplus.model.Response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WizardRepository {
    /**
     * Every request this repository starts goes through this one instance, and
     * getNetworkDataSource returns it.
     */
    public final WizardNetworkDataSource networkDataSource;

    public WizardRepository(WizardNetworkDataSource networkDataSource) {
        Intrinsics.checkNotNullParameter(networkDataSource, "networkDataSource");
        this.networkDataSource = networkDataSource;
    }

    public WizardRepository() {
        // Falls back to a new data source of its own.
        this(new WizardNetworkDataSource());
    }

    /** Receives the navigation drawer's wizard item loaded by {@link #fetchConfig}. */
    public interface Callback {
        void onSuccess(NavigationWizardConfig config);

        void onError(VolleyError error);
    }

    /** Loads the drawer's wizard item from the url its drawer config names; an empty reply is an error. */
    public final void fetchConfig(String url, final Callback callback) {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setResponseClass(NavigationWizardConfig.class);
        requestBuilder.setUrl(url);
        requestBuilder.setListener(new ResponseListener<NavigationWizardConfig>() {
            @Override
            public void onResponse(NavigationWizardConfig response) {
                if (response == null) {
                    // NullResponseError is an inner class of the data source, so it is created
                    // through that instance. A null reply therefore reaches onError, never
                    // onSuccess with null.
                    callback.onError(networkDataSource.new NullResponseError());
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });
        networkDataSource.startRequest(requestBuilder.build());
    }

    public final WizardNetworkDataSource getNetworkDataSource() {
        return this.networkDataSource;
    }

    public final String getSetWizardBody(Integer num, Integer num2) {
        // Each id passes through BooleanUtils.orDefault with -1 before the body is built, and the
        // ids keep their argument order.
        String buildSetWizardBody = WizardBodyBuilder.build(BooleanUtils.orDefault(num, -1), BooleanUtils.orDefault(num2, -1));
        // Throws if the builder returns null; the text is only the failure message.
        Intrinsics.checkNotNullExpressionValue(buildSetWizardBody, "getSetWizardBaseBody(cur\u2026wapHotelId.orDefault(-1))");
        return buildSetWizardBody;
    }

    public final Object fetchWizardData(Integer num, Function1<Object, Unit> function1, Function1<? super VolleyError, Unit> function12, Continuation<? super Response<? extends Object>> continuation) {
        WizardNetworkDataSource networkDataSource2 = getNetworkDataSource();
        String baseUrl = WizardUrls.companion.getSetBaseHotelUrl();
        // Mask 2 marks the second id as omitted, so only num is taken from the caller and the
        // second slot gets null.
        String setWizardBodyDefault = getSetWizardBodyDefault(this, num, null, 2, null);
        RequestMethod requestMethod = RequestMethod.POST;
        // intercepted lets the resume go through the caller's dispatcher. SafeContinuation records
        // whether the listener has resumed by the time getOrThrow runs.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        RequestBuilder requestBuilder = new RequestBuilder();
        // The response type registration depends on the request method (GET is 1, POST 2)
        int methodIndex = requestMethod.ordinal() + 1;
        // GET registers a response class, POST (fixed here) a data class.
        if (methodIndex != 1) {
            if (methodIndex != 2) {
                requestBuilder.responseClass(Object.class);
            } else {
                requestBuilder.dataClass(Object.class);
            }
        } else {
            requestBuilder.responseClass(Object.class);
        }
        // WizardResponseCallback holds the SafeContinuation and both functions, and it resumes the
        // continuation with the outcome.
        RequestInfo build = requestBuilder.query(new ClosestBookingRequest(baseUrl).build()).url(setWizardBodyDefault).listener(new WizardResponseCallback(safeContinuation, function1, function12)).build();
        Intrinsics.checkNotNullExpressionValue(build, "apiRequest");
        networkDataSource2.startRequest(build);
        // Returns the value if the listener already resumed during startRequest, and throws for a
        // failure result. Otherwise it returns COROUTINE_SUSPENDED, which tells the Kotlin caller
        // to wait for the listener.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // This only informs debug probes of the suspension; the same marker is still returned.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public static String getSetWizardBodyDefault(WizardRepository wizardRepository, Integer num, Integer num2, int mask, Object marker) {
        // The mask bit 2 stands for an omitted num2, which is then set to null whatever was passed
        // in.
        if ((mask & 2) != 0) {
            num2 = null;
        }
        return wizardRepository.getSetWizardBody(num, num2);
    }

    public WizardRepository(WizardNetworkDataSource wizardNetworkDataSource, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask bit 1 replaces the given data source with a new one.
        this((mask & 1) != 0 ? new WizardNetworkDataSource() : wizardNetworkDataSource);
    }

    public final Object fetchWizardDataForHotel(Integer num, Integer num2, Function1<Object, Unit> function1, Function1<? super VolleyError, Unit> function12, Continuation<? super Response<? extends Object>> continuation) {
        WizardNetworkDataSource networkDataSource2 = getNetworkDataSource();
        String baseUrl = WizardUrls.companion.getSetBaseHotelUrl();
        // num2 goes into the first slot of the body and num into the second.
        String setWizardBody = getSetWizardBody(num2, num);
        RequestMethod requestMethod = RequestMethod.POST;
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        RequestBuilder requestBuilder = new RequestBuilder();
        // The response type registration depends on the request method (GET is 1, POST 2)
        int methodIndex = requestMethod.ordinal() + 1;
        if (methodIndex != 1) {
            if (methodIndex != 2) {
                requestBuilder.responseClass(Object.class);
            } else {
                requestBuilder.dataClass(Object.class);
            }
        } else {
            requestBuilder.responseClass(Object.class);
        }
        // Built like the request in fetchWizardData, but with a different body and with
        // WizardFlowCallback, which handles replies the same way.
        RequestInfo build = requestBuilder.query(new ClosestBookingRequest(baseUrl).build()).url(setWizardBody).listener(new WizardFlowCallback(safeContinuation, function1, function12)).build();
        Intrinsics.checkNotNullExpressionValue(build, "apiRequest");
        networkDataSource2.startRequest(build);
        // Has the same three outcomes as in fetchWizardData: a value, a throw, or
        // COROUTINE_SUSPENDED.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
