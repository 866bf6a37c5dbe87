/*
 * Forwards every call unchanged to the LocalRepository given at construction, so feature status,
 * the stored push token and the opt-out flag all come from that one source. It adds no caching or
 * checks of its own.
 */
package com.moengage.firebase.internal.repository;

import com.moengage.core.model.FeatureStatus;

public final class FirebaseRepository implements LocalRepository {

    private final LocalRepository localRepository;

    public FirebaseRepository(final LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    public FeatureStatus getFeatureStatus() {
        return localRepository.getFeatureStatus();
    }

    @Override
    public String getPushToken() {
        return localRepository.getPushToken();
    }

    @Override
    public boolean isPushNotificationOptedOut() {
        return localRepository.isPushNotificationOptedOut();
    }

    @Override
    public void savePushToken(final String token) {
        localRepository.savePushToken(token);
    }
}
