// Stand-in for com.google.firebase.iid.InstanceIdResult of Firebase Instance ID, which no registry here
// serves: an instance id with its push token.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
