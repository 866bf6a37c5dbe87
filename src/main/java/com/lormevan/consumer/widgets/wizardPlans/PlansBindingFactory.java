/*
 * Builds the plans widget's tab binding when invoked, inflating the layout with the stored context
 * and attaching it to the stored view because the last inflate argument is true.
 * WizardPlansWidgetView keeps it in a lazy value, so this runs once.
 */
package com.lormevan.consumer.widgets.wizardPlans;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.TabsWidgetBinding;

public final class PlansBindingFactory
  extends Lambda<TabsWidgetBinding>
    implements Function0<TabsWidgetBinding> {

  public final Context context;
  public final WizardPlansWidgetView view;

  @Override
  public final TabsWidgetBinding invoke() {
    LayoutInflater layoutInflater = LayoutInflater.from(this.context);
    return TabsWidgetBinding.inflate(layoutInflater, this.view, true);
  }

  public PlansBindingFactory(Context context, WizardPlansWidgetView view) {
    super(0);
    this.context = context;
    this.view = view;
  }
}
