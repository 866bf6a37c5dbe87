/*
 * Stand-in for the MoEngage SDK's CoreRepository (not served): what the SDK's modules read and store
 * about this device, over a remote and a local repository.
 */
package com.moengage.core.internal.storage.repository;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.InboxData;
import com.moengage.core.internal.storage.repository.local.LocalRepositoryImpl;
import com.moengage.core.internal.storage.repository.remote.RemoteRepositoryImpl;

public class CoreRepository {

    private final RemoteRepositoryImpl remoteRepository;
    private final LocalRepositoryImpl localRepository;
    private final SdkConfig config;

    public CoreRepository(RemoteRepositoryImpl remoteRepository, LocalRepositoryImpl localRepository, SdkConfig config) {
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.config = config;
    }

    public long storePushCampaign(InboxData inboxData) {
        return localRepository.storePushCampaign(inboxData);
    }
}
