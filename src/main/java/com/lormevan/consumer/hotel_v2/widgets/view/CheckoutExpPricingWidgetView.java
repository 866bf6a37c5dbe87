/*
 * Shows a checkout pricing block: a footer title, a vertical list of payment options and an
 * optional policy section, driven by a CheckoutExpPricingConfig. The constructor inflates the
 * binding, sizes its root to full width, attaches it and sets up the list with its adapter, layout
 * manager and a transparent divider. bind fills all three parts, while bindWithPayload only
 * resubmits the payment options, leaving title and policies as they were. setCheckoutListener
 * shares one listener between this view and the adapter so option rows report to the same place.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.listeners.CheckoutWidgetListener;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPaymentOption;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPricingConfig;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPricingData;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.PolicyData;

import java.util.List;

import unnamed.BindableView;
import unnamed.HotelDetailPricingBinding;
import unnamed.DividerItemDecoration;
import unnamed.DrawableUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.CheckoutPaymentAdapter;
import unnamed.ViewExtensionsKt;

public final class CheckoutExpPricingWidgetView extends ConstraintLayout
        implements BindableView<CheckoutExpPricingConfig> {
    public final Lazy<HotelDetailPricingBinding> binding;

    /**
     * Lazy, but first read in the constructor when the list is wired, so it exists from
     * construction on; it is built with the view's context.
     */
    public final Lazy<CheckoutPaymentAdapter> pricingAdapter;
    public CheckoutWidgetListener listener;
    private final CheckoutPaymentAdapter getPricingAdapter() {
        return pricingAdapter.getValue();
    }

    private final HotelDetailPricingBinding getBinding() {
        return binding.getValue();
    }

    public CheckoutExpPricingWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        binding = LazyKt.lazy(new Function0<HotelDetailPricingBinding>() {
            @Override
            public final HotelDetailPricingBinding invoke() {
                HotelDetailPricingBinding inflate =
                        HotelDetailPricingBinding.inflate(
                                LayoutInflater.from(context));

                Intrinsics.checkNotNullExpressionValue(
                        inflate,
                        "inflate(LayoutInflater.from(context))"
                );
                return inflate;
            }
        });
        pricingAdapter = LazyKt.lazy(new Function0<CheckoutPaymentAdapter>() {
            @Override
            public final CheckoutPaymentAdapter invoke() {
                return new CheckoutPaymentAdapter(context);
            }
        });
        setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT));

        ConstraintLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The binding is inflated without a parent, so its root gets explicit full-width,
        // wrap-content params here before being added, instead of whatever defaults addView would
        // apply.
        getBinding().getRoot().setLayoutParams(layoutParams);

        addView(getBinding().getRoot());
        getBinding().footerText.initView(context, null, 0);
        RecyclerView recyclerView = getBinding().pricingList;
        recyclerView.setAdapter(getPricingAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        // vertical divider
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(context, 1);
        // The divider drawable is transparent, so items are separated by an empty gap only, sized
        // by the 8 passed in.
        dividerItemDecoration.setDivider(
                DrawableUtils.createDividerDrawable(context, 8, R.color.transparent));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Also hands the listener to the adapter, which in this class receives it only through this
     * call.
     */
    public final void setCheckoutListener(CheckoutWidgetListener listener) {
        this.listener = listener;
        getPricingAdapter().setListener(listener);
    }



    @Override
    public void bind(CheckoutExpPricingConfig bindData) {
        // A null config clears the footer text and skips everything below, so the list and
        // policies keep their last contents.
        getBinding().footerText.setText(bindData == null ? null : bindData.getTitle());
        if (bindData != null) {
            CheckoutExpPricingData data = bindData.getData();
            if (data != null) {
                List<CheckoutExpPaymentOption> paymentOptions = data.getPaymentOptions();
                // A null list leaves the previously submitted options in place rather than
                // clearing them.
                if (paymentOptions != null) {
                    // mask 2: the third argument takes its default value
                    ViewExtensionsKt.submitListSafely(getPricingAdapter(), paymentOptions);
                }
                List<PolicyData> policyData = data.getPolicyList();
                // The policy view is only ever made visible here; a later bind without policies
                // leaves it shown with its old content.
                if (policyData != null) {
                    getBinding().policyView.setVisibility(VISIBLE);
                    getBinding().policyView.renderPolicies(policyData, 1);
                }
            }
        }
    }

    @Override
    public void bindWithPayload(CheckoutExpPricingConfig bindData, Object payload) {
        // Payload updates touch only the payment options; the title and policy list stay as the
        // last full bind set them.
        if (bindData != null) {
            CheckoutExpPricingData data = bindData.getData();
            if (data != null) {
                List<CheckoutExpPaymentOption> paymentOptions = data.getPaymentOptions();
                if (paymentOptions != null) {
                    ViewExtensionsKt.submitListSafely(getPricingAdapter(), paymentOptions);
                }
            }
        }

    }
}
