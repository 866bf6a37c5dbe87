package unnamed;

/**
 * Marker interface adding no members beyond those of BaseConfigSource.
 */
public interface ConfigSource extends BaseConfigSource {
}
