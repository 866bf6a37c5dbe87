/*
 * Writes a value into slot 33 of an analytics dimension map, storing an empty string for null and
 * doing nothing when the map is null.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class GaParamUtils {

	public static final void setDimensionValue(final GaDimensionMap map,
			final String value) {
		if (map != null) {
			map.put(33,
					(value == null) ? "" : value);
		}
	}

}
