package unnamed;

import com.lormevan.consumer.core.api.model.LazyInitResponse;

/**
 * Reads the app settings of the lazily loaded init response that {@link CacheManager} holds;
 * before that response arrives each setting reads as absent (null or 0).
 */
public final class LazyInitManager {
    private static final LazyInitManager INSTANCE = new LazyInitManager();

    private LazyInitManager() {
    }

    public static LazyInitManager getInstance() {
        return INSTANCE;
    }

    public LazyInitResponse getLazyInitResponse() {
        return CacheManager.getInstance().getLazyInitResponse();
    }

    /** The most rooms one booking may hold, or null when the server set none. */
    public Integer getMaxRoomCount() {
        LazyInitResponse response = getLazyInitResponse();
        return response == null || response.maxRoomCount <= 0 ? null : response.maxRoomCount;
    }

    public String getWalletsName() {
        LazyInitResponse response = getLazyInitResponse();
        return response == null ? null : response.getWalletsName();
    }

    public int getNewSignUpAmount() {
        LazyInitResponse response = getLazyInitResponse();
        return response == null ? 0 : response.newSignUpAmount;
    }
}
