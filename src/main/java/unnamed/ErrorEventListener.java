package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * Told of an error shown to the user, with the analytics dimensions and action to report it with.
 */
public interface ErrorEventListener {
    void onError(GaDimensionMap params, String action, int popularTagId);
}
