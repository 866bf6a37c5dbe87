/*
 * Shows one coupon in a bottom sheet and, when its apply button is tapped, sends a price-update
 * request to the listener that either applies or removes the coupon. onViewCreated binds the
 * coupon and wires the close and apply buttons to static handlers that receive the sheet
 * explicitly. The binding is inflated lazily, so onCreateView and the handlers share one instance.
 * The apply handler logs an analytics event first, then continues only when the coupon's action
 * CTA carries a complete request; otherwise the sheet stays open.
 */
package unnamed;

import com.google.gson.JsonObject;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.hotel_v2.model.common.CTARequestBody;
import com.lormevan.consumer.hotel_v2.model.common.PriceUpdateEventData;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;

import java.util.HashMap;
import java.util.Map;

public final class CouponBottomSheet extends BottomSheetDialogFragment {

	public static final Factory Companion = new Factory(null);
	public final HotelCouponAnalytics tracker;


	/**
	 * Inflated on the first getBinding() call, which onCreateView makes, not in the constructor.
	 */
	public final Lazy binding;
	public Coupon coupon;
	/**
	 * May be null; the apply handler checks it before dispatching.
	 */
	public final EventBus3 listener;

	public CouponBottomSheet(Coupon coupon, EventBus3 listener) {
		Intrinsics.checkNotNullParameter(coupon, "coupon");


		this.binding = LazyKt.lazy(() -> {
			CouponBottomSheetBinding inflated = CouponBottomSheetBinding.inflate(getLayoutInflater());
			Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
			return inflated;
		});
		this.tracker = new HotelCouponAnalytics();
		this.coupon = coupon;
		this.listener = listener;
	}

	/**
	 * isCouponSelected is the state after the tap: an unselected coupon is being applied, a
	 * selected one removed. The handler never changes coupon.isSelected() itself.
	 */
	public static final void onApplyClick$lambda$4(CouponBottomSheet this$0, View view) {
		String key;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		boolean isCouponSelected = !this$0.coupon.isSelected();
		if (isCouponSelected){
			this$0.tracker.trackCouponApplied(this$0.coupon, "Offers Bottom Dialog");
		}
		else this$0.tracker.trackCouponRemoved(this$0.coupon,"Offers Bottom Dialog");
		CTA actionCta = this$0.coupon.getActionCta();
		String category;
		// A missing CTA or category yields null rather than false, so both category checks
		// tolerate incomplete CTAs.
		Boolean isApplyCoupon = (actionCta != null && (category = actionCta.getCategory()) != null) ? category.equals("APPLY_COUPON") : null;
		if (!BooleanUtils.booleanOrFalse(isApplyCoupon)) {
			CTA actionCta2 = this$0.coupon.getActionCta();
			String category2;
			Boolean isPriceUpdate = (actionCta2 != null && (category2 = actionCta2.getCategory()) != null) ? category2.equals("PRICE_UPDATE") : null;
			if (!BooleanUtils.booleanOrFalse(isPriceUpdate)) {
				return;
			}
		}
		CTA actionCta3 = this$0.coupon.getActionCta();
		CTAData ctaData = actionCta3 == null ? null : actionCta3.getCtaData();
		CTARequest request = ctaData == null ? null : ctaData.getRequest();
		if (request == null) {
			return;
		}
		CTARequestBody requestBody = request.getBody();
		JsonObject body = requestBody == null ? null : requestBody.getBody();
		HashMap couponCodeMap=null;
		CTARequestBody keyBody;
		// The code map is built only when applying. When removing, couponCodeMap stays null and
		// the event carries no codes. With key "k" and code "c" the map is {"k": "c"}. A null
		// coupon code leaves the map empty but non-null, so the check below still passes.
		if (isCouponSelected && (keyBody = request.getBody()) != null && (key = keyBody.getKey()) != null) {
			HashMap newCouponCodeMap = new HashMap();
			String couponCode = this$0.getCoupon().getCouponCode();
			if (couponCode != null){
				newCouponCodeMap.put(key, couponCode);
			}
			couponCodeMap=newCouponCodeMap;
		}
		CTARequestBody stateBody = request.getBody();
		// Gives up, with the sheet left open, if pricing state, type, url or the JSON body is
		// missing, or if applying without a key map. Removal passes with a null map.
		if ((stateBody != null ? stateBody.getPricingState() : null) == null || ((couponCodeMap == null && isCouponSelected) || StringUtils3.isNullOrEmpty(request.getType()) || StringUtils3.isNullOrEmpty(request.getUrl()) || body == null)) {
			return;
		}
		Map<String, Boolean> pricingState = request.getBody().getPricingState();
		String type = request.getType();
		Intrinsics.checkNotNull(type);
		String url = request.getUrl();
		Intrinsics.checkNotNull(url);
		PriceUpdateEventData priceUpdateEventData = new PriceUpdateEventData(pricingState, couponCodeMap, type, url, body, null);
		EventBus3 iCommunicator = this$0.getListener();
		if (iCommunicator != null) {
			// The sheet is dismissed after a complete request even when there is no listener to
			// receive the event.
			iCommunicator.dispatch(1, priceUpdateEventData);
		}
		this$0.dismiss();
	}

	public static final void onCloseClick$lambda$3(CouponBottomSheet this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate, before the dialog is built, so the transparent theme takes effect.
		// Style 0 is DialogFragment.STYLE_NORMAL.
		setStyle(0, com.lormevan.consumer.R.style.BottomSheetTransparent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View root = getBinding().getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		CouponBottomSheet sheet = this;
		getBinding().closeButton.setOnClickListener(clicked -> onCloseClick$lambda$3(sheet, clicked));
		getBinding().bindCoupon(this.coupon);
		getBinding().applyButton.setOnClickListener(clicked -> onApplyClick$lambda$4(sheet, clicked));
	}

	public final CouponBottomSheetBinding getBinding() {
		return (CouponBottomSheetBinding) this.binding.getValue();
	}

	public final Coupon getCoupon() {
		return this.coupon;
	}

	public final EventBus3 getListener() {
		return this.listener;
	}

	public static final class Factory {
		public Factory() {
		}

		public final CouponBottomSheet newInstance(Coupon coupon, EventBus3 listener) {
			Intrinsics.checkNotNullParameter(coupon, "coupon");
			return new CouponBottomSheet(coupon, listener);
		}

		public Factory(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
