/*
 * Shows a title, a tappable CTA text and a vertical list of benefit rows backed by a
 * BenefitsAdapter. The binding and the adapter are both created lazily through their factories and
 * wired once in setupViews. bind updates the texts, the stored cta and the adapter's items. A tap
 * on titleText calls onClick, which passes the stored cta to the WidgetAdapter4.WidgetCtaListener
 * if one is set.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpWizardBenefitsConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.bookingconfirmation.model.widgets.WizardBenefitData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BindableView;
import kotlin.LazyKt;
import unnamed.DrawableUtils;
import unnamed.ViewWizardBenefitsBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.WidgetAdapter4;
import unnamed.BenefitsAdapter;
import unnamed.AppUtils2;

public final class BcpWizardBenefitsWidgetView extends FrameLayout implements BindableView<BcpWizardBenefitsConfig>,
		View.OnClickListener {
	/**
	 * Created on first access in setupViews and attached to benefitsList there.
	 */
	public final Lazy adapter$delegate;
	public final Lazy binding$delegate;
	public CTA cta;
	public WidgetAdapter4.WidgetCtaListener interactionListener;

	public BcpWizardBenefitsWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.binding$delegate = LazyKt.lazy(new BenefitsBindingFactory(context));
		this.adapter$delegate = LazyKt.lazy(new BenefitsAdapterFactory(context));
		setupViews();
	}

	public /*synthetic*/ BcpWizardBenefitsWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0: defStyleAttr);
	}

	private final BenefitsAdapter getAdapter() {
		return (BenefitsAdapter) this.adapter$delegate.getValue();
	}

	private final ViewWizardBenefitsBinding getBinding() {
		return (ViewWizardBenefitsBinding) this.binding$delegate.getValue();
	}

	public final void setupViews() {
		setLayoutParams(new MarginLayoutParams(-1, -2));
		ViewWizardBenefitsBinding binding = getBinding();
		addView(binding.getRoot());
		// A LinearLayoutManager built with only a context lays items out vertically.
		binding.benefitsList.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.subtitleText.resetTypeface();
		// Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical list.
		DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
		// A transparent drawable makes each divider a gap between rows, with no visible line.
		decoration.setDrawable(DrawableUtils.createDividerDrawable(getContext(), 16, android.R.color.transparent));
		binding.benefitsList.addItemDecoration(decoration);
		binding.benefitsList.setAdapter(getAdapter());
		// titleText carries the CTA, so taps on it reach onClick.
		binding.titleText.setOnClickListener(this);
	}

	@Override
	public void bind(BcpWizardBenefitsConfig data) {
		if (data == null) return;
		WizardBenefitData it = data.getData();
		if (it == null) return;
		// The config's own title goes to subtitleText, while the CTA title below goes to
		// titleText.
		this.getBinding().subtitleText.setText(data.getTitle());
		CTA cta2 = it.getCta();
		if (cta2 != null) {
			this.cta = cta2;
			this.getBinding().titleText.setText(cta2.getTitle());
			// The fallback color is R.color.text_red, resolved against this view's context.
			this.getBinding().titleText.setTextColor(AppUtils2.parseColorOrDefault(cta2.getTitleColor(), ContextCompat.getColor(this.getContext(), R.color.text_red)));
		}
		// Clearing cta makes a later tap report a null CTA; titleText keeps its earlier text and
		// color.
		if (cta2 == null) {
			this.cta = null;
		}
		List<TitleIconCtaInfo> list = it.getBenefitsList();
		// A null list leaves the adapter with its current items.
		if (list != null) {
			this.getAdapter().setItems(list);
		}
	}

	@Override
	public void bind(BcpWizardBenefitsConfig data, Object extraData) {
		this.bind(data);
	}

	public final WidgetAdapter4.WidgetCtaListener getInteractionListener() {
		return this.interactionListener;
	}

	@Override
	public void onClick(View view) {
		WidgetAdapter4.WidgetCtaListener listener = this.interactionListener;
		// Mask 2 marks the second argument as defaulted, and the trailing null fills the marker
		// slot. The cta passed here may be null.
		if (listener != null) {
			// the second argument is left to its default value
			WidgetAdapter4.WidgetCtaListener.CtaClickListenerDefaults.onCtaClickedWithDefaults(listener, this.cta, null, 2, null);
		}
	}

	public final void setInteractionListener(WidgetAdapter4.WidgetCtaListener listener) {
		this.interactionListener = listener;
	}
}
