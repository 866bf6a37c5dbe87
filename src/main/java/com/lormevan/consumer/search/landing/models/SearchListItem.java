/*
 * Abstract base for search list entries, each reporting an int item type.
 */
package com.lormevan.consumer.search.landing.models;

import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public abstract class SearchListItem extends BaseModel implements Parcelable {

  public abstract int getItemType();
}
