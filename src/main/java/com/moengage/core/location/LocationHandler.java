/*
 * Contract for location work: scheduling background sync, updating fences and location, and
 * removing geofences, each given a Context.
 */
package com.moengage.core.location;

import android.content.Context;

public interface LocationHandler {
	void scheduleBackgroundSync(Context context);

	void updateFenceAndLocation(Context context);

	void removeGeoFences(Context context);
}
