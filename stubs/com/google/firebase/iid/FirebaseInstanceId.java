// Stand-in for com.google.firebase.iid.FirebaseInstanceId of Firebase Instance ID, which no registry here
// serves and whose server can't be reached: the instance id is made here, once a process, and the token
// of each sender is derived from it; no push is ever sent to it.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static final String DEFAULT_SCOPE = "FCM";

    private final String id = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }

    /** The token of the app's own sender. */
    public String getToken() {
        return getToken("", DEFAULT_SCOPE);
    }

    /** The token for a sender and scope: the instance id qualified by both. */
    public String getToken(String senderId, String scope) {
        return id + ":" + senderId + ":" + scope;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String token = getToken();
        return Tasks.forResult((InstanceIdResult) new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
