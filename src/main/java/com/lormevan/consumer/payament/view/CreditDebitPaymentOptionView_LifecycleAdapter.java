/*
 * Lifecycle adapter that forwards the ON_DESTROY event of an observed lifecycle to
 * CreditDebitPaymentOptionView.onActivityDestroyed.
 */
package com.lormevan.consumer.payament.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CreditDebitPaymentOptionView_LifecycleAdapter implements GeneratedAdapter {
  public final CreditDebitPaymentOptionView target;

  public CreditDebitPaymentOptionView_LifecycleAdapter(CreditDebitPaymentOptionView target) {
    this.target = target;
  }

  /**
   * Ignores the any-event pass. On ON_DESTROY the target method runs unless a logger is given and
   * does not approve the call.
   */
  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger validator) {
    boolean hasLogger = validator != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || validator.approveCall("onActivityDestroyed", 1)) {
        target.onActivityDestroyed();
      }
    }
  }
}
