package unnamed;

/**
 * A store of typed values under string keys, as SharedPreferencesStore keeps them.
 */
public interface KeyValueStore {
    void putNow(String key, Object value);

    void remove(String key);

    void putAsync(String key, Object value);

    <T> T getValue(String key, Class<T> classType, T defaultValue);
}
