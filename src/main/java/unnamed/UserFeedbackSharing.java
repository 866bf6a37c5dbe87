/*
 * Decides from session and preference state whether the user may share feedback, and sends a
 * changed share-feedback flag to the profile API. The cached User is changed only after the server
 * responds with success. On failure the local value stays as it was.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.android.volley.VolleyError;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.lib.util.json.model.OyoJSONObject;

public class UserFeedbackSharing {

    /**
     * All three checks must pass: a married user, user type 1 or relationship mode each turns
     * sharing off.
     */
    public static boolean canShareFeedback() {
        return !UserSession.getInstance().isMarried()
                && UserPrefs.getUserType() != 1
                && !UserSession.getInstance().isRelationshipMode();
    }

    public static void updateShareFeedback(final boolean shareFeedback) {
        long id = UserSession.getInstance().getUserId();
        // A user id of 0 is taken as no signed-in user, so no request is sent.
        if (id == 0) {
            return;
        }

        OyoJSONObject jsonObject = new OyoJSONObject();
        jsonObject.put("share_feedbacks", shareFeedback);

        RequestInfo requestInfo = new RequestBuilder2<>().setResponseType(JsonObject.class)
                .setQuery(ApiQueryBuilder.updateUserProfileQuery(id))
                .setBody(jsonObject.toString())
                .setTag("UserHelper")
                .setListener(new ResponseListener() {
                    // Runs only on success; it copies the requested flag into the cached user and
                    // stores it again, and nothing happens if no user is cached.
                    public void onResponse(JsonObject response) {
                        User user = UserSession.getInstance().getUser();
                        if (null != user) {
                            user.shareFeedbacks = shareFeedback;
                            UserSession.getInstance().setUser(user, "share_feedback");
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        // The generic callback is cast to JsonObject, which matches the response
                        // type set on the builder.
                        onResponse((JsonObject) response);
                    }

                    @Override
                    public void onDataParsed(RequestInfo requestInfo, String data, Object response) {
                        ResponseDispatcher.onDataParsed(this, requestInfo, data, response);
                    }

                    // Errors are dropped on purpose here, so a failed update leaves the cached
                    // flag unchanged and gives no signal.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onRequestStarted(RequestInfo requestInfo) {
                        ResponseDispatcher.onRequestStarted(this, requestInfo);
                    }

                    @Override
                    public void onResponse(RequestInfo requestInfo, Object response) {
                        ResponseDispatcher.onResponse(this, requestInfo, response);
                    }
                })
                .build();
        new RequestInteractor().startRequest(requestInfo);
    }
}
