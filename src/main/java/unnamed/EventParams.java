package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of an analytics event: numbered custom dimensions, as in {@link GaDimensionMap},
 * and named attributes for trackers that take names.
 */
public class EventParams extends GaDimensionMap {
    public final LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();

    public EventParams setDimension(int index, Object value) {
        putNonNullValue(index, value);
        return this;
    }

    public EventParams put(String name, Object value) {
        attributes.put(name, value);
        return this;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
