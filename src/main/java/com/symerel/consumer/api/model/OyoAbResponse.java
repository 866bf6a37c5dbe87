/*
 * Raw A/B payload. The config string is parsed by OyoAbData.getAbConfigDataMap, experiment
 * versions arrive under "exp_versions", and there is a separate variants set.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.AbVariants;
import com.google.gson.annotations.SerializedName;

public class OyoAbResponse extends BaseModel {
  public String config;

  @SerializedName(value = "exp_versions")
  public AbVariants experimentVersions;

  public AbVariants variants;
}
