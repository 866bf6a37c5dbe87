/*
 * Singleton no-argument function that builds a new HotelAmenitiesInteractor on each invoke;
 * HotelAmenitiesPresenter passes it to LazyKt.lazy, so each presenter builds its interactor once.
 */
package com.lormevan.consumer.hotel_v2.presenter;

import kotlin.jvm.functions.Function0;
import unnamed.HotelAmenitiesInteractor;
import kotlin.jvm.internal.Lambda;

public final class AmenitiesInteractorFactory
  extends Lambda<HotelAmenitiesInteractor>
  implements Function0<HotelAmenitiesInteractor>
{
  public static final AmenitiesInteractorFactory INSTANCE = new AmenitiesInteractorFactory();
  
  public AmenitiesInteractorFactory()
  {
    super(0);
  }
  
  @Override
  public final HotelAmenitiesInteractor invoke()
  {
    return new HotelAmenitiesInteractor();
  }
}
