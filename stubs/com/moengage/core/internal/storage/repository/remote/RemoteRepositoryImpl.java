/*
 * Stand-in for the MoEngage SDK's core RemoteRepositoryImpl (not served): the server side of the core
 * repository, over the ApiManager it is given.
 */
package com.moengage.core.internal.storage.repository.remote;

public class RemoteRepositoryImpl {

    private final ApiManager apiManager;

    public RemoteRepositoryImpl(ApiManager apiManager) {
        this.apiManager = apiManager;
    }
}
