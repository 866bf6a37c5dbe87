package unnamed;

import java.util.HashMap;

/**
 * Named values (metrics and attributes) that go with one analytics event.
 */
public class MetricMap extends HashMap<String, Object> {
}
