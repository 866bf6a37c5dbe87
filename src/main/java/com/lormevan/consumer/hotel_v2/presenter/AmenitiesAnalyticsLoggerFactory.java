/*
 * Singleton no-argument function that builds a new AmenitiesTracker on each invoke;
 * HotelAmenitiesPresenter passes it to LazyKt.lazy, so each presenter builds its tracker once.
 */
package com.lormevan.consumer.hotel_v2.presenter;

import unnamed.AmenitiesTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AmenitiesAnalyticsLoggerFactory
  extends Lambda<AmenitiesTracker>
  implements Function0<AmenitiesTracker>
{
  public static final AmenitiesAnalyticsLoggerFactory INSTANCE = new AmenitiesAnalyticsLoggerFactory();
  
  public AmenitiesAnalyticsLoggerFactory()
  {
    super(0);
  }
  
  @Override
  public final AmenitiesTracker invoke()
  {
    return new AmenitiesTracker();
  }
}
