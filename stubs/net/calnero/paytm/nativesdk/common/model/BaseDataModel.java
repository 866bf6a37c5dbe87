/*
 * Stand-in for the in-app payment SDK's base of its data models: a model that can travel in a
 * bundle.
 */
package net.calnero.paytm.nativesdk.common.model;

import java.io.Serializable;

public interface BaseDataModel extends Serializable {
}
