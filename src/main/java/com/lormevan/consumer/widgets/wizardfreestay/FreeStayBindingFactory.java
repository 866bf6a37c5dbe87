/*
 * Builds the free-stay widget's binding when invoked, inflating its layout with the stored context
 * and attaching it to the stored view because the last inflate argument is true.
 * WizardFreeStayWidgetView holds it in a lazy value, so inflation runs once.
 */
package com.lormevan.consumer.widgets.wizardfreestay;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.WizardFreeStayWidgetBinding;

public final class FreeStayBindingFactory
  extends Lambda<WizardFreeStayWidgetBinding>
    implements Function0<WizardFreeStayWidgetBinding> {

  public final Context context;
  public final WizardFreeStayWidgetView view;

  @Override
  public final WizardFreeStayWidgetBinding invoke() {
    LayoutInflater layoutInflater = LayoutInflater.from(this.context);
    return WizardFreeStayWidgetBinding.inflate(layoutInflater,
        view, true);
  }

  public FreeStayBindingFactory(Context context, WizardFreeStayWidgetView view) {
    super(0);
    this.context = context;
    this.view = view;
  }
}
