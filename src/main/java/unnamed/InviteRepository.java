package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.inviteandearn.InviteAndEarnWidgetsResponse;

import java.util.List;

/**
 * Where the invite-and-earn page gets its data: the page's widgets from the server, the phone's
 * contacts and which of them already use the app.
 */
public interface InviteRepository {

    interface InviteCallback {
        void onError(int code, VolleyError error);

        void onSuccess(InviteAndEarnWidgetsResponse data, boolean freshData);
    }

    void fetchWidgets(InviteCallback callback);

    void startLoading(ReferralContactsInteractor.ContactsListener listener);

    void fetchInvites(ReferralContactsInteractor.ContactsListener listener);

    void filterContacts(List<String> contacts);

    void stop();
}
