/*
 * Singleton no-argument function that builds a new HotelCouponsInteractor on each invoke;
 * HotelCouponsPresenter passes it to LazyKt.lazy, so each presenter builds its interactor once.
 */
package com.lormevan.consumer.hotel_v2.presenter;

import kotlin.jvm.functions.Function0;
import unnamed.HotelCouponsInteractor;
import kotlin.jvm.internal.Lambda;

public final class CouponsInteractorFactory
  extends Lambda<HotelCouponsInteractor>
  implements Function0<HotelCouponsInteractor>
{
  public static final CouponsInteractorFactory INSTANCE = new CouponsInteractorFactory();
  
  public CouponsInteractorFactory()
  {
    super(0);
  }
  
  @Override
  public final HotelCouponsInteractor invoke()
  {
    return new HotelCouponsInteractor();
  }
}
