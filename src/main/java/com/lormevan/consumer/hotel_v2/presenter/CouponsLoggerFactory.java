/*
 * Singleton no-argument function that builds a new AnalyticsTracker on each invoke;
 * HotelCouponsPresenter passes it to LazyKt.lazy, so each presenter builds its logger once.
 */
package com.lormevan.consumer.hotel_v2.presenter;

import unnamed.AnalyticsTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CouponsLoggerFactory
  extends Lambda<AnalyticsTracker>
  implements Function0<AnalyticsTracker>
{
  public static final CouponsLoggerFactory INSTANCE = new CouponsLoggerFactory();
  
  public CouponsLoggerFactory()
  {
    super(0);
  }
  
  @Override
  public final AnalyticsTracker invoke()
  {
    return new AnalyticsTracker();
  }
}
