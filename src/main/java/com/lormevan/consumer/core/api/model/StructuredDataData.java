/*
 * Gson fills the footer widget list from the JSON key footer_widgets, and the getter hands back
 * that same list, or null when the key was absent.
 */
package com.lormevan.consumer.core.api.model;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StructuredDataData extends BaseModel {

	@SerializedName("footer_widgets")
	private List<OyoWidgetConfig>footerWidgets;

	public List<OyoWidgetConfig> getFooterWidgets() {
		return footerWidgets;
	}
}
