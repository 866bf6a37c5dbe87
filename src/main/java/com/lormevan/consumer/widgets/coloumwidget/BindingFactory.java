/*
 * Supplies the deferred builder for a column widget's layout binding: invoke inflates the layout
 * from the stored context directly into the stored view. The lazy holder in that view runs it on
 * first access.
 */
package com.lormevan.consumer.widgets.coloumwidget;

import android.content.Context;
import android.view.LayoutInflater;

import unnamed.ColumnWidgetBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda<ColumnWidgetBinding> implements Function0<ColumnWidgetBinding> {
  public final Context context;
  public final ColumnWidgetView view;

  @Override
  public final ColumnWidgetBinding invoke() {
    return ColumnWidgetBinding.inflate(LayoutInflater.from(this.context),
        this.view,
        true);
  }

  public BindingFactory(Context context, ColumnWidgetView view) {
    super(0);
    this.context = context;
    this.view = view;
  }
}
