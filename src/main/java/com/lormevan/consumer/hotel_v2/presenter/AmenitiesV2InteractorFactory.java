/*
 * Singleton no-argument function that builds a new HotelAmenitiesInteractorV2 on each invoke;
 * HotelAmenitiesPresenterV2 passes it to LazyKt.lazy, so each presenter builds its interactor once
 * on first use.
 */
package com.lormevan.consumer.hotel_v2.presenter;

import kotlin.jvm.functions.Function0;
import unnamed.HotelAmenitiesInteractorV2;
import kotlin.jvm.internal.Lambda;

public final class AmenitiesV2InteractorFactory
  extends Lambda<HotelAmenitiesInteractorV2>
  implements Function0<HotelAmenitiesInteractorV2>
{
  public static final AmenitiesV2InteractorFactory INSTANCE = new AmenitiesV2InteractorFactory();
  
  public AmenitiesV2InteractorFactory()
  {
    super(0);
  }
  
  @Override
  public final HotelAmenitiesInteractorV2 invoke()
  {
    return new HotelAmenitiesInteractorV2();
  }
}
