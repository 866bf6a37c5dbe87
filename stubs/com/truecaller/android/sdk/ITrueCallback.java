/*
 * Stand-in for the Truecaller SDK's ITrueCallback (no registry serves the SDK): tells a sign-in's outcome.
 */
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccesProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);
}
