// Stand-in for com.google.android.play.core.assetpacks.model.AssetPackStatus of Play Asset Delivery
// (com.google.android.play:asset-delivery isn't served here): the annotation that marks an int as an
// asset pack's status.
package com.google.android.play.core.assetpacks.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface AssetPackStatus {
}
