package unnamed;

import android.database.Cursor;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.inviteandearn.InviteAndEarnWidgetsResponse;

/**
 * The invite-and-earn page's repository: the contacts work of ReferralContactsInteractor, and the
 * page's widgets fetched from the invite-and-earn endpoint under the same request tag.
 */
public class InviteEarnInteractor extends ReferralContactsInteractor implements InviteRepository {

    public InviteEarnInteractor(ContextHolder2 repository, LoaderController<Cursor> cursorLoader) {
        super(repository, cursorLoader);
    }

    /** Errors arrive with code 101; a response is always fresh from the network. */
    @Override
    public void fetchWidgets(final InviteCallback callback) {
        ResponseListener<InviteAndEarnWidgetsResponse> responseListener = new ResponseListener<InviteAndEarnWidgetsResponse>() {
            @Override
            public void onResponse(InviteAndEarnWidgetsResponse response) {
                callback.onSuccess(response, true);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(101, error);
            }
        };
        startRequest(new RequestBuilder2<InviteAndEarnWidgetsResponse>()
                .responseClass(InviteAndEarnWidgetsResponse.class)
                .url(ApiQueryBuilder.inviteEarnQuery())
                .listener(responseListener)
                .tag(requestTag)
                .build());
    }
}
