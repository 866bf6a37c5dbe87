package unnamed;

import com.lormevan.consumer.core.api.model.User;
import com.moengage.core.model.AppStatus;

/**
 * An engagement SDK's user attributes under the SDK's own names; the tracker calls of the app
 * reach them through the TrackerHelper methods below.
 */
public interface UserAttributeTracker extends TrackerHelper {
    void setReferralCode(String referralCode);

    void setTopRecoId(String id);

    void setWalletConnected(String name, boolean connected);

    void setUserProfile(User user);

    void setAppStatus2(AppStatus appStatus);

    void setUniqueId2(String userId);

    void logout();

    @Override
    default void setUserId(String userId) {
        setUniqueId2(userId);
    }

    @Override
    default void updateUser(User user) {
        setUserProfile(user);
    }

    @Override
    default void identifyUser(User user) {
        setUserProfile(user);
    }

    @Override
    default void setAppStatus(AppStatus appStatus) {
        setAppStatus2(appStatus);
    }

    @Override
    default void setReferrer(String referrer) {
        setReferralCode(referrer);
    }

    @Override
    default void trackRecoId(String recoId) {
        setTopRecoId(recoId);
    }

    @Override
    default void setPaymentMethodConnected(String provider, boolean connected) {
        setWalletConnected(provider, connected);
    }

    @Override
    default void updatePaymentMethodStatus(String provider, boolean connected) {
        setWalletConnected(provider, connected);
    }

    @Override
    default void reset() {
        logout();
    }

    @Override
    default void reportGarbageCollected() {
        logout();
    }
}
