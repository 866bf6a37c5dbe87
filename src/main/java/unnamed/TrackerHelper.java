package unnamed;

import com.lormevan.consumer.core.api.model.User;
import com.moengage.core.model.AppStatus;

/** The user attributes that the engagement tracker keeps: who the user is and what they connected. */
public interface TrackerHelper {
    void setUserId(String userId);

    void updateUser(User user);

    void identifyUser(User user);

    void setAppStatus(AppStatus appStatus);

    void setReferrer(String referrer);

    void trackRecoId(String recoId);

    void setPaymentMethodConnected(String provider, boolean connected);

    void updatePaymentMethodStatus(String provider, boolean connected);

    /** Forgets the user, on logout or account deletion. */
    void reset();

    /** Forgets the user after the server has signed them out. */
    void reportGarbageCollected();
}
