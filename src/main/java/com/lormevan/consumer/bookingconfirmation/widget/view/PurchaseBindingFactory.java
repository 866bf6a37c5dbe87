/*
 * Creates the ViewWizardPurchaseBinding for the purchase widget's lazy binding property. It runs
 * once, on the first getBinding call during setupViews.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ViewWizardPurchaseBinding;

public final class PurchaseBindingFactory extends Lambda<ViewWizardPurchaseBinding> implements Function0<ViewWizardPurchaseBinding> {
	public final Context context;

	public PurchaseBindingFactory(Context context) {
		super(0);
		this.context = context;
	}

	@Override
	public final ViewWizardPurchaseBinding invoke() {
		// No parent view is passed, so the widget must add the root itself, which setupViews does.
		ViewWizardPurchaseBinding viewWizardPurchaseBinding = ViewWizardPurchaseBinding.inflate(LayoutInflater.from(this.context));
		// Fails with an exception naming the inflate expression if the result is null.
		Intrinsics.checkNotNullExpressionValue(viewWizardPurchaseBinding, "inflate(LayoutInflater.from(context))");
		return viewWizardPurchaseBinding;
	}
}
