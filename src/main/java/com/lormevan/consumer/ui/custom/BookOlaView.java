/*
 * Shows a row of cab options, one inflated card per OlaCarInfo, with a vertical separator between
 * neighbouring cards. setCabs inflates the container layout into this view and then calls
 * renderCabs, which adds each card through addCabView and binds it with bindCabView. A card with a
 * negative eta is dimmed and gets no click handler. Every other card carries its cab id as its
 * tag, so itemClickListener can pass that id to listener.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.api.model.OlaCarInfo;
import com.lormevan.consumer.ui.view.IconView;

import java.util.List;

import unnamed.ResourceUtils;

public class BookOlaView extends LinearLayout {

	public List<OlaCarInfo> cabs;

	public LayoutInflater inflater;
	public LinearLayout cabContainer;
	public CabSelectedListener listener;


	public interface CabSelectedListener {
		void onCabSelected(String cabId);
	}


	public BookOlaView(Context context) {
		super(context);
	}

	public void setCabs(List<OlaCarInfo> cabs) {
		this.cabs = cabs;
		inflater = LayoutInflater.from(getContext());
		// With attachToRoot true, inflate returns the root, which is this view, so the lookup
		// below searches everything just added.
		LinearLayout parentView = (LinearLayout) inflater.inflate(com.lormevan.consumer.R.layout.book_ola_view, this, true);
		cabContainer = (LinearLayout) parentView.findViewById(com.lormevan.consumer.R.id.cab_container_layout);
		renderCabs();
	}

	public final void bindCabView(LinearLayout cabView, OlaCarInfo cabInfo) {

		((TextView) cabView.findViewById(com.lormevan.consumer.R.id.cab_type)).setText(cabInfo.display_name);
		((IconView) cabView.findViewById(com.lormevan.consumer.R.id.cab_icon)).setText(cabInfo.getCarIcon());

		//eta
		TextView etaText = (TextView) cabView.findViewById(com.lormevan.consumer.R.id.cab_eta);
		// A negative eta marks the cab as unavailable. The early return skips the tag, the click
		// listener and the price, so a dimmed card can't be selected.
		if (cabInfo.eta < 0) {
			cabView.setAlpha(0.5f);
			etaText.setText(com.lormevan.consumer.R.string.no_cabs);
			return;
		} else {
			cabView.setAlpha(1.0f);
			cabView.setTag(cabInfo.id);
			cabView.setOnClickListener(itemClickListener);
		}
		etaText.setText(ResourceUtils.getString(com.lormevan.consumer.R.string.eta_min, cabInfo.eta));

		//ride estimates
		TextView priceRangeText = (TextView) cabView.findViewById(com.lormevan.consumer.R.id.cab_price_range);
		// The price range is shown only when both bounds are non-zero; otherwise the price text
		// keeps whatever the layout gave it.
		if (cabInfo.rideEstimate != null && cabInfo.rideEstimate.amountMin != 0 && cabInfo.rideEstimate.amountMax != 0) {
			priceRangeText.setText(ResourceUtils.getString(com.lormevan.consumer.R.string.price_rage, cabInfo.rideEstimate.amountMin, cabInfo.rideEstimate.amountMax));
		}
	}

	/**
	 * Needs cabContainer and inflater, so setCabs must run first. The weight sum equals the cab
	 * count, and only index 0 is added without a separator.
	 */
	public void renderCabs() {

		//maintain screen proportions
		cabContainer.setWeightSum(cabs.size());

		//add all the cabs
		for (int i = 0; i < cabs.size(); i++) {
			addCabView(cabs.get(i), i == 0);
		}
	}

	public final void addCabView(OlaCarInfo cabInfo, boolean isFirst) {

		// attachToRoot false gives the card cabContainer's layout params without adding it;
		// addView below adds it after the separator.
		LinearLayout cabView = (LinearLayout) inflater.inflate(com.lormevan.consumer.R.layout.plugin_cab_info_layout, cabContainer, false);
		View seperator = inflater.inflate(com.lormevan.consumer.R.layout.plugin_verical_line, cabContainer, false);

		//1st child doesn't need seperator
		if (!isFirst)
			cabContainer.addView(seperator);

		//add car view
		cabContainer.addView(cabView);

		//bind it with data
		bindCabView(cabView, cabInfo);
	}


	public final OnClickListener itemClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the cab id set in bindCabView; only cards with a non-negative eta have
			// this listener.
			if (listener != null) listener.onCabSelected((String) v.getTag());
		}
	};
}
