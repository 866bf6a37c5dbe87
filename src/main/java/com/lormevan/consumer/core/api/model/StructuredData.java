/*
 * Holds a nested data object and hands footer widget requests on to it.
 */
package com.lormevan.consumer.core.api.model;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public class StructuredData extends BaseModel {

	public StructuredDataData data;

	public List<OyoWidgetConfig> getFooterWidgets() {
		// Throws NullPointerException when data is null.
		return data.getFooterWidgets();
	}
}
